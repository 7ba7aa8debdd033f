/*
 * Runs each time a widget's alarm fires. It redraws the widget only when the quiz progress reports
 * a new question and the intent carries a valid widget id. It logs progress figures and then
 * re-arms the same intent for ten minutes later, so the alarm chain keeps running on its own.
 */
package com.RenvoBex.Quizer_Cats;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.RenvoBex.Quizer_Cats.screen.QuizProgress;

import engine.DEBUG;

/**
 *  S³u¿y do aktualizowania wygl¹du widgetu. 
 *  
 */
public class Quizer_WidgetBroadcastReceiver extends BroadcastReceiver
{
    private void log( String s ) {
        DEBUG.log( 1000, this, s );
    }

  
  @Override
  public void onReceive(Context context, Intent intent)
  { 
    log( "onReceive - Intent [" + intent.getAction() + "]" );
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    Bundle extras = intent.getExtras( );
    if( extras != null ) {
        widgetId = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID,   AppWidgetManager.INVALID_APPWIDGET_ID );
    }
    else {
        log( "Brak widgetID !" );
    }
    
    QuizProgress qp = new QuizProgress(context);
    if( qp. hasNewQuestion( ) && widgetId != AppWidgetManager.INVALID_APPWIDGET_ID ) { // aktualizuje widgeta tylko jesli jest nowe pytanie....
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        Quizer_WidgetProvider.updateWidget(context, awm, widgetId);      
    }

    // DEBUG
    log( "newest=" + qp. getLastSeenQuestion( ) );
    // The elapsed time is in milliseconds, and dividing by 3,600,000 gives hours. For example,
    // 5,400,000 ms logs 1.5.
    log( "timeSinceInstall=" + qp. getElapsedTime( ) / (60.0f * 60.0f * 1000.0f) );
    
    // The alarm is re-armed even when no redraw happened or the id was missing. Reusing the
    // received intent keeps its per-widget action, so onDeleted can still cancel it.
    PendingIntent pendingIntent = PendingIntent.getBroadcast( context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    
    AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    am.set(AlarmManager.RTC, System.currentTimeMillis( ) + 600000L, pendingIntent);
  } 
}
