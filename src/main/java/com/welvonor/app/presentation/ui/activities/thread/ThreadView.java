/*
 * Declares what the thread screen's presenter can ask of its view. It covers showing or hiding
 * input and navigation panels, typing, online status and connection state, starting and stopping
 * media recording by type, and building or editing the message list. It extends the shared View
 * contract and also hands back the view's audio controller and a Context.
 */
package com.welvonor.app.presentation.ui.activities.thread;

import android.content.Context;

import com.welvonor.app.data.model.pojo.thread.BaseThread;
import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder;
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioMessageController;
import com.welvonor.app.viper.View;

import java.util.Collection;
import java.util.LinkedList;

public interface ThreadView extends View {

    void showPermission(int permission);

    void showQuestionButton();
    void hideQuestionButton();
    void hideElementOnPanelForChatRequest();
    void hideNavigationPanel();
    void showNavigationPanel();
    void hideKeyboard();

    void showUpdating();
    void hideUpdating();
    void showTyping();

    void updateStatus(boolean isOnline, long lastSeen);
    void showUserInfo(User mUser);
    void showNoConnection();
    void hideNoConnection();
    void pauseAllVideos();

    void showMediaRecording(MediaMessageRecorder.TYPE type);
    void hideMediaRecording(MediaMessageRecorder.TYPE type);

    void updateList(Collection<? extends BaseThread> list);
    /**
     * createList takes a whole list plus a total item count. addObjectThread, updateObjectThread
     * and removeObjectThread change single rows, and their positions index the list the view
     * already shows.
     */
    void createList(LinkedList<? super BaseThread> mOutcomingThreads, int totalItemCount);
    void showIncomingChatReq(LinkedList<? super BaseThread> mOutComingThreads);

    void emptyList(ThreadEmptyCreator.EmptyType type);

    void addObjectThread(BaseThread baseThread, int position);
    void updateObjectThread(BaseThread baseThread, int position);
    void removeObjectThread(int position);

    void unlockAllInputs();
    void restoreEditField(String message);

    Context getBlydskijContextForGavnoDevices();

    void closeThreads();
    AudioMessageController getAudioContoller();
}
