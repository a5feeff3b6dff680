/*
 * Subclasses FirebaseMessagingService without overriding anything, so its default handling
 * applies.
 */
package com.teltero.stadiumfirebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class VYInfo extends FirebaseMessagingService {
}
