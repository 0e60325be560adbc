/*
 * Shows a splash screen whose progress bar fills from 1 to 100 in 10 ms steps, about one second in
 * all. It then opens the dashboard in a new task.
 */
package com.jalrelor.hymns.screens.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalrelor.hymns.databinding.ActivitySplashBinding
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var job: Job
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // launchWhenStarted suspends the loop while the activity is not started, so the bar only
        // advances while it is visible.
        job = lifecycleScope.launchWhenStarted {
            for (i in 1..100) {
                binding.progressBar.progress = i
                delay(10)
            }
            openDashboard()
        }
    }

    private fun openDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        // Clearing the task removes the splash from the back stack, so Back from the dashboard
        // does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Cancels the fill loop so it stops with the activity.
        job.cancel()
        super.onDestroy()
    }
}
