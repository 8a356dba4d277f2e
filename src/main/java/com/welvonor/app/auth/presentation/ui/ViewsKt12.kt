package com.welvonor.app.auth.presentation.ui
