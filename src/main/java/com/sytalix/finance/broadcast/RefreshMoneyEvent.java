package com.sytalix.finance.broadcast;

/**
 * EventBus event: the wallet's amounts changed (BaseActivity subscribes to it).
 */
public class RefreshMoneyEvent {
}
