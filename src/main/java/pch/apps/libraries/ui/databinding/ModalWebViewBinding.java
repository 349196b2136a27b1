/*
 * Holds the modal's EditableWebView in two fields, rootView for getRoot and webView for callers;
 * the constructor stores both exactly as passed.
 */
package pch.apps.libraries.ui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.dialogs.EditableWebView;

public final class ModalWebViewBinding implements ViewBinding {
  @NonNull
  public final EditableWebView rootView;

  @NonNull
  public final EditableWebView webView;

  public ModalWebViewBinding(@NonNull EditableWebView rootView, @NonNull EditableWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public EditableWebView getRoot() {
    return rootView;
  }
}
