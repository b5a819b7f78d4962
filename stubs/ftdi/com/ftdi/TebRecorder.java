// Stand-in for the FTDI D2XX Java library (com.ftdi): the device behind FTDevice, a simulated TEB ECG recorder
// ("ECGPC USB - TEB"). It takes the commands 55 AA <code> <kind> [arg] and, while monitoring, streams one frame
// per sample at 300 samples/s: the words 0xAA55 and 0x8007, then 13 little-endian int16 values (DI, DII, DIII,
// aVR, aVL, aVF, V1..V6 in units of 5 uV, then the heart rate in beats/min). The signal is computed from its own
// state: a beating heart (P, QRS and T waves, rate 72/min varying with breathing), the limb leads derived from
// DI and DII as Einthoven's law gives them; with a filter off, its disturbance is added (mains hum, muscle
// noise, baseline wander). To "55 AA 07 70" it answers one byte, its firmware version.
package com.ftdi;

import java.util.ArrayDeque;
import java.util.Random;

class TebRecorder {

	static final String DESCRIPTION = "ECGPC USB - TEB";
	static final int FIRMWARE_VERSION = 12;
	static final int SAMPLE_RATE = 300;
	private static final double UV_PER_UNIT = 5;
	private static final int FRAME_BYTES = 30;
	private static final int RX_CAPACITY = 64 * 1024;

	// Waves P, Q, R, S, T: time from the beat's start (s), width (s), frontal axis (degrees), size in the
	// frontal plane (mV) and in V1..V6 (mV)
	private static final double[] AT = { 0.10, 0.22, 0.25, 0.28, 0.50 };
	private static final double[] WIDTH = { 0.025, 0.008, 0.010, 0.010, 0.045 };
	private static final double[] AXIS = { 55, 60, 60, 60, 40 };
	private static final double[] FRONTAL_MV = { 0.15, -0.10, 1.20, -0.25, 0.30 };
	private static final double[][] CHEST_MV = { { 0.08, 0, 0.25, -0.90, -0.10 }, { 0.10, 0, 0.50, -1.40, 0.30 },
			{ 0.10, 0, 0.90, -0.90, 0.40 }, { 0.10, -0.05, 1.40, -0.50, 0.45 }, { 0.10, -0.08, 1.30, -0.30, 0.35 },
			{ 0.10, -0.10, 1.00, -0.15, 0.25 } };

	private final ArrayDeque<Byte> rx = new ArrayDeque<>();
	private final Random noise = new Random();
	private boolean held;

	private boolean monitoring, notch, muscular, baseLine, zero, calibration;
	private int gridHz = 60;
	private long startNanos, emitted;

	private long n; // samples of heart time
	private long beatStart;
	private double rr = 60.0 / 72;

	synchronized boolean isHeld() {
		return held;
	}

	synchronized boolean hold() {
		if (held) {
			return false;
		}
		held = true;
		return true;
	}

	synchronized void release() {
		held = false;
	}

	synchronized void purge(boolean rxBuffer) {
		stream();
		if (rxBuffer) {
			rx.clear();
		}
	}

	synchronized void receive(byte[] bytes, int offset, int length) {
		int end = offset + length;
		for (int i = offset; i + 3 < end; i++) {
			if (bytes[i] == (byte) 0x55 && bytes[i + 1] == (byte) 0xAA) {
				command(bytes[i + 2] & 0xff, bytes[i + 3] & 0xff, i + 4 < end ? bytes[i + 4] & 0xff : -1);
				i += 3;
			}
		}
	}

	int send(byte[] bytes, int offset, int length, long timeoutMillis) {
		long deadline = System.nanoTime() + timeoutMillis * 1_000_000L;
		while (true) {
			synchronized (this) {
				stream();
				if (rx.size() >= length || System.nanoTime() >= deadline) {
					int count = Math.min(length, rx.size());
					for (int i = 0; i < count; i++) {
						bytes[offset + i] = rx.poll();
					}
					return count;
				}
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				deadline = 0;
			}
		}
	}

	private void command(int code, int kind, int arg) {
		if (kind == 0x70 && code == 0x07) {
			rx.add((byte) FIRMWARE_VERSION);
			return;
		}
		if (kind != 0x90) {
			return;
		}
		stream();
		switch (code) {
		case 0x01: monitoring = zero = calibration = false; break;
		case 0x02:
			if (!monitoring) {
				monitoring = true;
				startNanos = System.nanoTime();
				emitted = 0;
			}
			break;
		case 0x03: monitoring = false; break;
		case 0x07: notch = true; break;
		case 0x08: notch = false; break;
		case 0x09: muscular = true; break;
		case 0x0A: muscular = false; break;
		case 0x0B: baseLine = true; break;
		case 0x0C: baseLine = false; break;
		case 0x11: zero = true; break;
		case 0x12: zero = false; break;
		case 0x13: calibration = true; break;
		case 0x14: calibration = false; break;
		case 0x22: gridHz = arg; break;
		default:
		}
	}

	/** Queues the frames of the samples due since monitoring started; a full buffer loses the newest. */
	private void stream() {
		if (!monitoring) {
			return;
		}
		long due = (System.nanoTime() - startNanos) * SAMPLE_RATE / 1_000_000_000L;
		for (; emitted < due; emitted++) {
			int[] values = nextSample();
			if (rx.size() + FRAME_BYTES <= RX_CAPACITY) {
				word(0xAA55);
				word(0x8007);
				for (int value : values) {
					word(value);
				}
			}
		}
	}

	private void word(int value) {
		rx.add((byte) value);
		rx.add((byte) (value >> 8));
	}

	private int[] nextSample() {
		if ((n - beatStart) >= rr * SAMPLE_RATE) {
			beatStart = n;
			rr = 60.0 / (72 + 3 * Math.sin(2 * Math.PI * 0.25 * n / SAMPLE_RATE));
		}
		double t = (n - beatStart) / (double) SAMPLE_RATE;
		double time = n++ / (double) SAMPLE_RATE;

		double di = disturbance(time, 0.05), dii = disturbance(time, 0.08);
		double[] chest = new double[6];
		for (int v = 0; v < 6; v++) {
			chest[v] = disturbance(time, 0.03);
		}
		for (int w = 0; w < AT.length; w++) {
			double g = Math.exp(-Math.pow(t - AT[w], 2) / (2 * WIDTH[w] * WIDTH[w]));
			di += FRONTAL_MV[w] * Math.cos(Math.toRadians(AXIS[w])) * g;
			dii += FRONTAL_MV[w] * Math.cos(Math.toRadians(AXIS[w] - 60)) * g;
			for (int v = 0; v < 6; v++) {
				chest[v] += CHEST_MV[v][w] * g;
			}
		}

		int[] leads = new int[13];
		leads[0] = units(di);
		leads[1] = units(dii);
		leads[2] = leads[1] - leads[0];
		leads[3] = -(leads[0] + leads[1]) / 2;
		leads[4] = leads[0] - leads[1] / 2;
		leads[5] = leads[1] - leads[0] / 2;
		for (int v = 0; v < 6; v++) {
			leads[6 + v] = units(chest[v]);
		}
		for (int i = 0; i < 12; i++) {
			if (zero) {
				leads[i] = 0;
			} else if (calibration) {
				leads[i] = (int) (time * 2) % 2 == 0 ? units(1.0) : 0;
			}
		}
		leads[12] = (int) Math.round(60 / rr);
		return leads;
	}

	/** What the filters that are off let through, in mV: baseline wander, mains hum, muscle noise. */
	private double disturbance(double time, double wander) {
		double mv = 0;
		if (!baseLine) {
			mv += wander * Math.sin(2 * Math.PI * 0.25 * time);
		}
		if (!notch) {
			mv += 0.04 * Math.sin(2 * Math.PI * gridHz * time);
		}
		if (!muscular) {
			mv += 0.02 * noise.nextGaussian();
		}
		return mv;
	}

	private static int units(double mv) {
		return (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(mv * 1000 / UV_PER_UNIT)));
	}
}
