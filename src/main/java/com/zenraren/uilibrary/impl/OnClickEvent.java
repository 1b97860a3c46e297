package com.zenraren.uilibrary.impl;

/**
 * Click listener that drops repeated clicks; subclasses implement singleClick. The same debounce as the base
 * library's app.share.com.event.OnClickEvent, which this extends.
 */
public abstract class OnClickEvent extends app.share.com.event.OnClickEvent {
}
