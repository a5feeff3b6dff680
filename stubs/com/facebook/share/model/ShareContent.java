// Stand-in for the Facebook share SDK's content base type (Facebook's share SDK is replaced here, see ShareDialog).
package com.facebook.share.model;

public abstract class ShareContent {
}
