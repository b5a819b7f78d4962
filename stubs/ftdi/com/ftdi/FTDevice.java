// Stand-in for the FTDI D2XX Java library (com.ftdi): a handle on a USB serial device. The only device
// attached is a simulated TEB ECG recorder (TebRecorder, description "ECGPC USB - TEB").
package com.ftdi;

import java.util.ArrayList;
import java.util.List;

public class FTDevice {

	private static final List<TebRecorder> ATTACHED = List.of(new TebRecorder());

	private final TebRecorder device;
	private boolean opened = false;
	private long readTimeout = 0;

	private FTDevice(TebRecorder device) {
		this.device = device;
	}

	/** One new handle per attached device; with false, devices another handle holds open are left out. */
	public static List<FTDevice> getDevices(boolean isIncludeOpenedDevices) throws FTD2XXException {
		List<FTDevice> devices = new ArrayList<>();
		for (TebRecorder device : ATTACHED) {
			if (isIncludeOpenedDevices || !device.isHeld()) {
				devices.add(new FTDevice(device));
			}
		}
		return devices;
	}

	public String getDevDescription() {
		return TebRecorder.DESCRIPTION;
	}

	public boolean isOpened() {
		return opened;
	}

	public void open() throws FTD2XXException {
		if (opened || !device.hold()) {
			throw new FTD2XXException(FT_STATUS.DEVICE_NOT_OPENED);
		}
		opened = true;
	}

	public void close() throws FTD2XXException {
		checkOpened();
		opened = false;
		device.release();
	}

	public void resetDevice() throws FTD2XXException {
		checkOpened();
		device.purge(true);
	}

	public void purgeBuffer(boolean rxBuffer, boolean txBuffer) throws FTD2XXException {
		checkOpened();
		device.purge(rxBuffer);
	}

	public void setDataCharacteristics(WordLength wordLength, StopBits stopBits, Parity parity) throws FTD2XXException {
		checkOpened();
	}

	public void setTimeouts(long readTimeout, long writeTimeout) throws FTD2XXException {
		checkOpened();
		this.readTimeout = readTimeout;
	}

	public void setBaudRate(long baudRate) throws FTD2XXException {
		checkOpened();
	}

	public int write(byte[] bytes, int offset, int length) throws FTD2XXException {
		checkOpened();
		device.receive(bytes, offset, length);
		return length;
	}

	/** One byte, or -1 when none came within the read timeout. */
	public int read() throws FTD2XXException {
		byte[] b = new byte[1];
		return read(b, 0, 1) == 1 ? b[0] & 0xff : -1;
	}

	/** Waits up to the read timeout for length bytes; returns how many were read. */
	public int read(byte[] bytes, int offset, int length) throws FTD2XXException {
		checkOpened();
		return device.send(bytes, offset, length, readTimeout);
	}

	private void checkOpened() throws FTD2XXException {
		if (!opened) {
			throw new FTD2XXException(FT_STATUS.DEVICE_NOT_OPENED);
		}
	}
}
