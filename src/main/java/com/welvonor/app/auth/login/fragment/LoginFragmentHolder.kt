package com.welvonor.app.auth.login.fragment

/**
 * The LoginFragment that the view-building helpers of onCreateView act on.
 */
internal class LoginFragmentHolder(val fragment: LoginFragment)
