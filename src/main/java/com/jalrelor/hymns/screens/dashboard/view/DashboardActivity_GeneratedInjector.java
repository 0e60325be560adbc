package com.jalrelor.hymns.screens.dashboard.view;

/**
 * Entry point through which the injector fills the dashboard activity's injected fields.
 */
public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
