package com.ellebex.agent.ui

/**
 * Placeholder so ConnectionNotifier's intent has its target; the screens work fills it.
 */
class MainActivity : android.app.Activity()
