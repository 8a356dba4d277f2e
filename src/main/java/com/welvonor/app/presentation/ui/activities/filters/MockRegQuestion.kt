/*
 * Builds a fixed question-and-answer funnel from an inline JSON string and parses it with Gson
 * into a FunnelResponse.RegQuestions, with no network call involved. The data forms a graph: a
 * start screen names the first question, each question lists the answer ids it offers, and each
 * answer or question names the next question id, with null ending a branch. Questions and answers
 * sit in separate arrays but draw ids from the same numeric range, so 1001, 1006, 1011 and 1012
 * each name both a question and an answer. Any lookup must therefore know which array it searches.
 * A separate finalScreen object carries the delay and loader settings.
 */
package com.welvonor.app.presentation.ui.activities.filters

import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse

/**
 * Holds no state and no instance members; everything sits in the companion, so callers reach it as
 * MockRegQuestion.regQuestion() without constructing anything. Each call parses the literal again
 * and returns newly built objects. A caller that edits the returned lists therefore does not
 * change what the next call returns, and the content only changes if the JSON text itself is
 * edited.
 */
class MockRegQuestion {
    companion object {

        /**
         * Returns the parsed funnel. Tracing the answer links: the start screen leads to question
         * 1001, the only single-select question. Answers 1020 and 1001 lead to question 1003, and
         * answer 1002 leads to question 1006. Both age questions offer answers 1006 and 1007,
         * which lead to question 1011; its answers 2040 and 2041 lead to question 1012, whose
         * answers have no next question. Question 1003 also sets multiNextQuestionId to 1008 while
         * its answers say 1011, so the branch taken there depends on which field the caller reads.
         * Question 1008 is reachable only through that field.
         */
        fun regQuestion(): FunnelResponse.RegQuestions {
            // Only id is unique within each array. Question keys repeat: two questions use
            // filtersOnStart_Age and two use filtersOnStart_BodyType. Answer keys thin, average,
            // fit and little_extra each appear on two answers, 1010 to 1013 and 1016 to 1019, with
            // different images. The start and final screens both have id 5 and nextQuestionId
            // 1001. The final screen's delay is the quoted string "5", while every other numeric
            // field here is unquoted. sub_title is the only snake_case key among the camelCase
            // ones.
            val regQuestionsString = "{\n" +
                    "  \"questions\": [\n" +
                    "    {\n" +
                    "      \"key\": \"filtersOnStart_LookingFor\",\n" +
                    "      \"title\": \"What are you looking for in Amora?\",\n" +
                    "      \"multiSelect\": false,\n" +
                    "      \"multiNextQuestionId\": null,\n" +
                    "      \"answerIds\": [\n" +
                    "        1020,\n" +
                    "        1001,\n" +
                    "        1002\n" +
                    "      ],\n" +
                    "      \"buttonText\": \"Continue\",\n" +
                    "      \"id\": 1001\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"filtersOnStart_Age\",\n" +
                    "      \"title\": \"Specify the age of your preferred partner\",\n" +
                    "      \"multiSelect\": true,\n" +
                    "      \"multiNextQuestionId\": 1008,\n" +
                    "      \"answerIds\": [\n" +
                    "        1006,\n" +
                    "        1007\n" +
                    "      ],\n" +
                    "      \"buttonText\": \"Continue\",\n" +
                    "      \"id\": 1003\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"filtersOnStart_Age\",\n" +
                    "      \"title\": \"Specify the age of your preferred partner\",\n" +
                    "      \"multiSelect\": true,\n" +
                    "      \"multiNextQuestionId\": 1011,\n" +
                    "      \"answerIds\": [\n" +
                    "        1006,\n" +
                    "        1007\n" +
                    "      ],\n" +
                    "      \"buttonText\": \"Continue\",\n" +
                    "      \"id\": 1006\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"filtersOnStart_BodyType\",\n" +
                    "      \"title\": \"What is your partner’s preferred body type?\",\n" +
                    "      \"multiSelect\": true,\n" +
                    "      \"multiNextQuestionId\": null,\n" +
                    "      \"answerIds\": [\n" +
                    "        1010,\n" +
                    "        1011,\n" +
                    "        1012,\n" +
                    "        1013\n" +
                    "      ],\n" +
                    "      \"buttonText\": \"Continue\",\n" +
                    "      \"id\": 1008\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"filtersOnStart_Personality\",\n" +
                    "      \"title\": \"Personality. Your perfect partner is\",\n" +
                    "      \"multiSelect\": true,\n" +
                    "      \"multiNextQuestionId\": 1012,\n" +
                    "      \"answerIds\": [\n" +
                    "        2040,\n" +
                    "        2041\n" +
                    "      ],\n" +
                    "      \"buttonText\": \"Continue\",\n" +
                    "      \"id\": 1011\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"filtersOnStart_BodyType\",\n" +
                    "      \"title\": \"What is your partner’s preferred body type?\",\n" +
                    "      \"multiSelect\": true,\n" +
                    "      \"multiNextQuestionId\": null,\n" +
                    "      \"answerIds\": [\n" +
                    "        1016,\n" +
                    "        1017,\n" +
                    "        1018,\n" +
                    "        1019\n" +
                    "      ],\n" +
                    "      \"buttonText\": \"Continue\",\n" +
                    "      \"id\": 1012\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"answers\": [\n" +
                    "    {\n" +
                    "      \"key\": \"affair\",\n" +
                    "      \"title\": \"Affair\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/001.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/lookingfor-hookup.mp4\",\n" +
                    "      \"id\": 1020,\n" +
                    "      \"nextQuestionId\": 1003\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"short_term\",\n" +
                    "      \"title\": \"Short-term relationship\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/094.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/lookingfor-str.mp4\",\n" +
                    "      \"id\": 1001,\n" +
                    "      \"nextQuestionId\": 1003\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"ltr\",\n" +
                    "      \"title\": \"Long-term relationship\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/002.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/lookingfor-ltr.mp4\",\n" +
                    "      \"id\": 1002,\n" +
                    "      \"nextQuestionId\": 1006\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"21-30\",\n" +
                    "      \"title\": \"21-30\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/095.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/age-21.mp4\",\n" +
                    "      \"id\": 1006,\n" +
                    "      \"nextQuestionId\": 1011\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"30+\",\n" +
                    "      \"title\": \"30+\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/096.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/age-30.mp4\",\n" +
                    "      \"id\": 1007,\n" +
                    "      \"nextQuestionId\": 1011\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"thin\",\n" +
                    "      \"title\": \"Thin\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/012.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-thin.mp4\",\n" +
                    "      \"id\": 1010,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"average\",\n" +
                    "      \"title\": \"Average\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/013.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-average.mp4\",\n" +
                    "      \"id\": 1011,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"fit\",\n" +
                    "      \"title\": \"Fit\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/014.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-fit.mp4\",\n" +
                    "      \"id\": 1012,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"little_extra\",\n" +
                    "      \"title\": \"Little extra\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/015.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-extra.mp4\",\n" +
                    "      \"id\": 1013,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"laidbaik\",\n" +
                    "      \"title\": \"Laidback\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/008.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/pers-laidback.mp4\",\n" +
                    "      \"id\": 2040,\n" +
                    "      \"nextQuestionId\": 1012\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"serious\",\n" +
                    "      \"title\": \"Serious\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/009.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/pers-serious.mp4\",\n" +
                    "      \"id\": 2041,\n" +
                    "      \"nextQuestionId\": 1012\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"thin\",\n" +
                    "      \"title\": \"Thin\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/024.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-thin.mp4\",\n" +
                    "      \"id\": 1016,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"average\",\n" +
                    "      \"title\": \"Average\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/025.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-average.mp4\",\n" +
                    "      \"id\": 1017,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"fit\",\n" +
                    "      \"title\": \"Fit\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/026.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-fit.mp4\",\n" +
                    "      \"id\": 1018,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"key\": \"little_extra\",\n" +
                    "      \"title\": \"Little extra\",\n" +
                    "      \"image\": \"https://static.media.example/reg_flow/027.jpg\",\n" +
                    "      \"video\": \"https://static.media.example/reg_flow/video/bodytype-extra.mp4\",\n" +
                    "      \"id\": 1019,\n" +
                    "      \"nextQuestionId\": null\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"startScreen\": {\n" +
                    "    \"key\": \"filtersOnStart\",\n" +
                    "    \"title\": \"Smart Matching\",\n" +
                    "    \"sub_title\": \"Find your perfect women right now\",\n" +
                    "    \"image\": \"https://static.media.example/reg_flow/start_male_sexy.jpg\",\n" +
                    "    \"nextQuestionId\": 1001,\n" +
                    "    \"buttonText\": \"LET’S START\",\n" +
                    "    \"id\": 5\n" +
                    "  },\n" +
                    "  \"finalScreen\": {\n" +
                    "    \"key\": \"filtersOnStart_final\",\n" +
                    "    \"title\": \"Smart Matching\",\n" +
                    "    \"delay\": \"5\",\n" +
                    "    \"image\": \"https://static.media.example/reg_flow/start_male_sexy.jpg\",\n" +
                    "    \"nextQuestionId\": 1001,\n" +
                    "    \"buttonText\": \"LET’S START\",\n" +
                    "    \"loaderStyle\": 0,\n" +
                    "    \"id\": 5\n" +
                    "  }\n" +
                    "}"

            // Gson maps each JSON key to the same-named field of FunnelResponse.RegQuestions, or
            // to the name given by its serialization annotation, and skips keys with no matching
            // field. This is a default Gson with no naming policy, so sub_title binds only to a
            // field of that exact name or one annotated with it. JSON null in nextQuestionId or
            // multiNextQuestionId leaves that field null. A syntax error in the literal, or a
            // value that cannot convert to its field's type, makes fromJson throw a
            // JsonSyntaxException instead of returning.
            return Gson().fromJson(regQuestionsString, FunnelResponse.RegQuestions::class.java)
        }

    }
}
