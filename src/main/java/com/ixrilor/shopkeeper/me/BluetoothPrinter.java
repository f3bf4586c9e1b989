package com.ixrilor.shopkeeper.me;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixrilor.shopkeeper.R;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A Bluetooth receipt printer over a serial-port (SPP) RFCOMM socket. State 0 is idle, 1 ready,
 * 2 connecting, 3 connected; each change goes to the handler as MESSAGE_STATE_CHANGE with the
 * state in arg1 and, once connected, the printer's name in obj.
 */
public class BluetoothPrinter {

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public Handler handler;
    private int state = STATE_NONE;
    private BluetoothSocket socket;
    private OutputStream output;

    public BluetoothPrinter(Handler handler) {
        this.handler = handler;
    }

    /** The words for a state change: connected to which printer, connecting, or not connected. */
    public static String statusText(Context context, Message msg) {
        if (msg.arg1 == STATE_CONNECTED) {
            return context.getString(R.string.printer_connected, msg.obj);
        }
        return context.getString(msg.arg1 == STATE_CONNECTING ? R.string.printer_connecting : R.string.printer_not_connected);
    }

    public synchronized int getState() {
        return state;
    }

    private synchronized void setState(int state, String deviceName) {
        this.state = state;
        if (handler != null) {
            handler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1, deviceName).sendToTarget();
        }
    }

    /** Drops any connection and waits, ready, for one. */
    public synchronized void start() {
        close();
        setState(STATE_LISTEN, null);
    }

    /** Connects to the device on a thread of its own. */
    public synchronized void connect(final BluetoothDevice device) {
        close();
        setState(STATE_CONNECTING, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    adapter.cancelDiscovery();
                }
                try {
                    BluetoothSocket connecting = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                    connecting.connect();
                    synchronized (BluetoothPrinter.this) {
                        socket = connecting;
                        output = connecting.getOutputStream();
                    }
                    setState(STATE_CONNECTED, device.getName());
                } catch (IOException | SecurityException e) {
                    setState(STATE_LISTEN, null);
                }
            }
        }).start();
    }

    /** Sends the bytes to the connected printer; without a connection nothing is sent. */
    public void write(byte[] bytes) {
        OutputStream out;
        synchronized (this) {
            if (state != STATE_CONNECTED) {
                return;
            }
            out = output;
        }
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            start();
        }
    }

    public synchronized void disconnect() {
        close();
        setState(STATE_NONE, null);
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        output = null;
    }
}
