package com.sdk.callback;

public final class R {
}
