/*
 * The two buttons an ask dialog can preselect or report.
 */
package cn.com.beldelix.dialog.enums;

public enum DialogOptions { CONFIRM, CANCEL }
