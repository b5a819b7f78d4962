/*
 * Drives a serial device reached through the FTDI D2XX library, sending fixed byte commands and
 * reading back framed 16-bit samples. connectDevice or inicializar must run first, because every
 * command method writes through the shared fTDevice and catches only FTD2XXException, so a null
 * device fails with NullPointerException. The setters each send one command and cache what they
 * last set. monitoringStart replays those settings before starting, and readData pulls one frame
 * of 13 signed values from the incoming stream.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.teb;

import com.ftdi.FTD2XXException;
import com.ftdi.FTDevice;
import com.ftdi.FT_STATUS;
import com.ftdi.Parity;
import com.ftdi.StopBits;
import com.ftdi.WordLength;
import com.logs.CustomLogger;

import org.apache.log4j.Logger;

public class TEBProtocol {

	public static final Logger LOG = CustomLogger.getLogger(TEBProtocol.class);

	/**
	 * Commands are fixed frames sharing the leading bytes 0x55, 0xAA. The plain ones are written
	 * as four bytes, and those carrying a parameter byte are written as five.
	 */
	private static final byte[] SOLICITA_RESET = { (byte) 0x55, (byte) 0xAA, (byte) 0x01, (byte) 0x90 };
	private static final byte[] SOLICITA_VERSAO_FIRMWARE = { (byte) 0x55, (byte) 0xAA, (byte) 0x07, (byte) 0x70 };
	private static final byte[] INICIA_MONITOR = { (byte) 0x55, (byte) 0xAA, (byte) 0x02, (byte) 0x90 };
	private static final byte[] FINALIZA_MONITOR = { (byte) 0x55, (byte) 0xAA, (byte) 0x03, (byte) 0x90 };
	/**
	 * These twelve frames differ only in their last byte, 0x00 through 0x0B, which matches the
	 * case number used by setFrequencymeterChannel.
	 */
	private static final byte[] CONFIGURA_CANAL_FREQ_DI = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x00 };
	private static final byte[] CONFIGURA_CANAL_FREQ_DII = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x01 };
	private static final byte[] CONFIGURA_CANAL_FREQ_DIII = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x02 };
	private static final byte[] CONFIGURA_CANAL_FREQ_AVR = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x03 };
	private static final byte[] CONFIGURA_CANAL_FREQ_AVL = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x04 };
	private static final byte[] CONFIGURA_CANAL_FREQ_AVF = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x05 };
	private static final byte[] CONFIGURA_CANAL_FREQ_V1 = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x06 };
	private static final byte[] CONFIGURA_CANAL_FREQ_V2 = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x07 };
	private static final byte[] CONFIGURA_CANAL_FREQ_V3 = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x08 };
	private static final byte[] CONFIGURA_CANAL_FREQ_V4 = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x09 };
	private static final byte[] CONFIGURA_CANAL_FREQ_V5 = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x0A };
	private static final byte[] CONFIGURA_CANAL_FREQ_V6 = { (byte) 0x55, (byte) 0xAA, (byte) 0x06, (byte) 0x90,
			(byte) 0x0B };
	private static final byte[] LIGA_FILTRO_NOTCH = { (byte) 0x55, (byte) 0xAA, (byte) 0x07, (byte) 0x90 };
	private static final byte[] DESLIGA_FILTRO_NOTCH = { (byte) 0x55, (byte) 0xAA, (byte) 0x08, (byte) 0x90 };
	private static final byte[] LIGA_FILTRO_MUSCULAR = { (byte) 0x55, (byte) 0xAA, (byte) 0x09, (byte) 0x90 };
	private static final byte[] DESLIGA_FILTRO_MUSCULAR = { (byte) 0x55, (byte) 0xAA, (byte) 0x0A, (byte) 0x90 };
	private static final byte[] LIGA_FILTRO_LINHA_BASE = { (byte) 0x55, (byte) 0xAA, (byte) 0x0B, (byte) 0x90 };
	private static final byte[] DESLIGA_FILTRO_LINHA_BASE = { (byte) 0x55, (byte) 0xAA, (byte) 0x0C, (byte) 0x90 };
	private static final byte[] LIGA_ZERO = { (byte) 0x55, (byte) 0xAA, (byte) 0x11, (byte) 0x90 };
	private static final byte[] DESLIGA_ZERO = { (byte) 0x55, (byte) 0xAA, (byte) 0x12, (byte) 0x90 };
	private static final byte[] LIGA_CALIBRACAO = { (byte) 0x55, (byte) 0xAA, (byte) 0x13, (byte) 0x90 };
	private static final byte[] DESLIGA_CALIBRACAO = { (byte) 0x55, (byte) 0xAA, (byte) 0x14, (byte) 0x90 };
	/**
	 * Both frames are written with length 5 by setElectricGridFrequency, and the last byte is the
	 * only difference between them.
	 */
	private static final byte[] CONFIGURA_FREQ_REDE_ELETRICA_50HZ = { (byte) 0x55, (byte) 0xAA, (byte) 0x22,
			(byte) 0x90, (byte) 0x32 };
	private static final byte[] CONFIGURA_FREQ_REDE_ELETRICA_60HZ = { (byte) 0x55, (byte) 0xAA, (byte) 0x22,
			(byte) 0x90, (byte) 0x3C };

	/**
	 * Cached state reflects what this object last sent, not anything read back. The defaults are
	 * what the no-argument monitoringStart uses before any setter is called.
	 */
	private boolean notchFilter = true;
	private boolean muscularFilter = true;
	private boolean baseLineFilter = false;

	/**
	 * -1 means not set, or that the last attempt was rejected or its write failed.
	 */
	private int frequencymeterChannel = -1;
	private int electricGridFrequency = -1;

	/**
	 * Set true at the start of readData and cleared once a full frame is read, which ends the
	 * scanning loop.
	 */
	private boolean reading = false;
	
	private boolean connected = true;

	private FTDevice fTDevice = null;
	/**
	 * Counts every device returned by the enumeration in connectDevice, whether it matches or not.
	 */
	private int devicesFound = 0;

	byte data[];
	int[] derivations;

	public int getDevicesFound() {
		return devicesFound;
	}

	public boolean isConnected() {
		// False until connectDevice has stored a device. A handle closed by disconnectDevice stays
		// stored but reports not opened.
		return (fTDevice != null && fTDevice.isOpened());
	}
	
	/**
	 * Tries the stored handle first, resetting it if open or reopening it if closed. Only if that
	 * fails, or no handle is stored, does it enumerate devices and open each one whose description
	 * matches the fixed text. Any exception is logged and reported as false rather than thrown.
	 */
	public boolean connectDevice() {
		connected = false;
		try {
			if (fTDevice != null) {
				boolean reconnected = false;

				try {
					if (fTDevice.isOpened()) {
						fTDevice.resetDevice();
						reconnected = true;
					} else {
						this.openDevice(fTDevice);
						reconnected = true;
					}
				} catch (FTD2XXException ex) {
					LOG.error(ex.getMessage(), ex);
					// A failed reuse drops the stored handle, closing it quietly first, so the
					// enumeration below starts fresh.
					try {
						if (fTDevice.isOpened())
							fTDevice.close();
					} catch (Exception e) {
					} finally {
						fTDevice = null;
					}
					reconnected = false;
				}
				
				if (reconnected) {
					connected = true;
					return connected;
				}
			}
			
			devicesFound = 0;
			for (FTDevice deviceInfo : FTDevice.getDevices(true)) {
				devicesFound++;
				// Every match is opened, and the last one found becomes fTDevice.
				if (deviceInfo.getDevDescription().equals("ECGPC USB - TEB")) {
					this.openDevice(deviceInfo);
					fTDevice = deviceInfo;
					connected = true;
				}
			}
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			connected = false;
		} catch (Exception ex) {
			LOG.error(ex.getMessage(), ex);
			connected = false;
		}

		return connected;
	}

	/**
	 * Opens the given handle, closing an already open one first, and retries the open once when it
	 * fails with DEVICE_NOT_FOUND or DEVICE_NOT_OPENED. Other open failures are swallowed here,
	 * and the port setup below then runs regardless.
	 */
	private void openDevice(FTDevice fTDevice) throws FTD2XXException {
		try {
			if (fTDevice.isOpened()) {
				fTDevice.resetDevice();
				fTDevice.close();
			}
			fTDevice.open();
		} catch (FTD2XXException ex) {
			if (ex.getFtstatus().equals(FT_STATUS.DEVICE_NOT_FOUND) || ex.getFtstatus().equals(FT_STATUS.DEVICE_NOT_OPENED)) {
				if (fTDevice.isOpened()) {
					fTDevice.resetDevice();
					fTDevice.close();
				}
				fTDevice.open();
			}
		}

		// Port setup is 8 data bits, 1 stop bit and no parity, with 1000 ms read and write
		// timeouts. The read timeout bounds each read in processData.
		fTDevice.setDataCharacteristics(WordLength.BITS_8, StopBits.STOP_BITS_1, Parity.PARITY_NONE);
		fTDevice.setTimeouts(1000, 1000);
		fTDevice.setBaudRate(1500);
	}
	
	public void clearInputBuffer() {
		try {
			// Discards both the receive and transmit buffers, so stale bytes do not appear at the
			// head of the next readData scan.
			fTDevice.purgeBuffer(true, true);
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
		}
	}

	/**
	 * The handle is closed but kept, so a later connectDevice reaches the reopen branch for it.
	 * Returns true also when no handle was stored.
	 */
	public boolean disconnectDevice() {
		boolean disconnected = false;
		try {
			if (fTDevice != null) {
				this.resetFTDI();
				fTDevice.close();
			}
			disconnected = true;
		} catch (FTD2XXException ex) {
			disconnected = false;
		}

		return disconnected;
	}

	public void reset() {
		try {
			fTDevice.write(SOLICITA_RESET, 0, 4);
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
		}
	}
	
	public void resetFTDI() {
		try {
			fTDevice.resetDevice();
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns whatever single value read() yields after the request, or -1 when the write or read
	 * throws.
	 */
	public int getFirmwareVersion() {
		try {
			fTDevice.write(SOLICITA_VERSAO_FIRMWARE, 0, 4);

			return fTDevice.read();
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			return -1;
		}
	}

	/**
	 * Each setter catches its own write failure, so their results are ignored here and only a
	 * failed start write makes this return false.
	 */
	public boolean monitoringStart(boolean filtroNotch, boolean filtroMuscular, boolean filtroLinhaBase,
			int canalFrequencimetro, int freqRedeEletrica) {
		try {
			this.setNotchFilter(filtroNotch);
			this.setMuscularFilter(filtroMuscular);
			this.setBaseLineFilter(filtroLinhaBase);
			this.setFrequencymeterChannel(canalFrequencimetro);
			this.setElectricGridFrequency(freqRedeEletrica);
			fTDevice.write(INICIA_MONITOR, 0, 4);

			return true;
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			return false;
		}
	}
	
	/**
	 * Connection runs in finally, so it is attempted even if disconnecting throws. After
	 * connecting, monitoring is stopped, buffers are purged and the device is reset. A 200 ms
	 * start and stop cycle then sends the cached filters, channel 1 and 60 Hz, and a final purge
	 * leaves monitoring stopped with empty buffers.
	 */
	public void inicializar() throws InterruptedException, FTD2XXException {
		try {
			disconnectDevice();
		} finally {
			if (connectDevice()) {
				monitoringEnd();
				clearInputBuffer();
				resetFTDI();
				monitoringStart();
				Thread.sleep(200);
				monitoringEnd();
				clearInputBuffer();
			}
		}
	}

	/**
	 * Uses the cached filter flags but always requests channel 1 and 60 Hz, overwriting any
	 * earlier channel and grid settings.
	 */
	public boolean monitoringStart() {
		return this.monitoringStart(this.notchFilter, this.muscularFilter, this.baseLineFilter, 1, 60);
	}

	/**
	 * Unlike the other commands, this lets FTD2XXException escape. It returns false without
	 * writing when no handle is stored.
	 */
	public boolean monitoringEnd() throws FTD2XXException {
		return fTDevice != null && fTDevice.write(FINALIZA_MONITOR, 0, 4) > 0;
	}

	/**
	 * On a write failure the cached flag is set false whatever was asked, so isNotchFilter then
	 * reports off. The other two filter setters follow the same rule.
	 */
	public boolean setNotchFilter(boolean notchFilter) {
		try {
			if (notchFilter) {
				fTDevice.write(LIGA_FILTRO_NOTCH, 0, 4);
				this.notchFilter = true;
			} else {
				fTDevice.write(DESLIGA_FILTRO_NOTCH, 0, 4);
				this.notchFilter = false;
			}
			return true;
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			this.notchFilter = false;
			return false;
		}
	}

	public boolean setMuscularFilter(boolean muscularFilter) {
		try {
			if (muscularFilter) {
				fTDevice.write(LIGA_FILTRO_MUSCULAR, 0, 4);
				this.muscularFilter = true;
			} else {
				fTDevice.write(DESLIGA_FILTRO_MUSCULAR, 0, 4);
				this.muscularFilter = false;
			}
			return true;
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			this.muscularFilter = false;
			return false;
		}
	}

	public boolean setBaseLineFilter(boolean baseLineFilter) {
		try {
			if (baseLineFilter) {
				fTDevice.write(LIGA_FILTRO_LINHA_BASE, 0, 4);
				this.baseLineFilter = true;
			} else {
				fTDevice.write(DESLIGA_FILTRO_LINHA_BASE, 0, 4);
				this.baseLineFilter = false;
			}
			return true;
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			this.baseLineFilter = false;
			return false;
		}
	}

	/**
	 * Accepts 0 through 11 only. Any other value sends nothing, stores -1 and returns false.
	 */
	public boolean setFrequencymeterChannel(int channel) {
		boolean valid = false;

		try {
			switch (channel) {
			case 0:
				fTDevice.write(CONFIGURA_CANAL_FREQ_DI, 0, 5);
				valid = true;
				this.frequencymeterChannel = 0;
				break;
			case 1:
				fTDevice.write(CONFIGURA_CANAL_FREQ_DII, 0, 5);
				valid = true;
				this.frequencymeterChannel = 1;
				break;
			case 2:
				fTDevice.write(CONFIGURA_CANAL_FREQ_DIII, 0, 5);
				valid = true;
				this.frequencymeterChannel = 2;
				break;
			case 3:
				fTDevice.write(CONFIGURA_CANAL_FREQ_AVR, 0, 5);
				valid = true;
				this.frequencymeterChannel = 3;
				break;
			case 4:
				fTDevice.write(CONFIGURA_CANAL_FREQ_AVL, 0, 5);
				valid = true;
				this.frequencymeterChannel = 4;
				break;
			case 5:
				fTDevice.write(CONFIGURA_CANAL_FREQ_AVF, 0, 5);
				valid = true;
				this.frequencymeterChannel = 5;
				break;
			case 6:
				fTDevice.write(CONFIGURA_CANAL_FREQ_V1, 0, 5);
				valid = true;
				this.frequencymeterChannel = 6;
				break;
			case 7:
				fTDevice.write(CONFIGURA_CANAL_FREQ_V2, 0, 5);
				valid = true;
				this.frequencymeterChannel = 7;
				break;
			case 8:
				fTDevice.write(CONFIGURA_CANAL_FREQ_V3, 0, 5);
				valid = true;
				this.frequencymeterChannel = 8;
				break;
			case 9:
				fTDevice.write(CONFIGURA_CANAL_FREQ_V4, 0, 5);
				valid = true;
				this.frequencymeterChannel = 9;
				break;
			case 10:
				fTDevice.write(CONFIGURA_CANAL_FREQ_V5, 0, 5);
				valid = true;
				this.frequencymeterChannel = 10;
				break;
			case 11:
				fTDevice.write(CONFIGURA_CANAL_FREQ_V6, 0, 5);
				valid = true;
				this.frequencymeterChannel = 11;
				break;
			default:
				valid = false;
				this.frequencymeterChannel = -1;
			}

		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			valid = false;
			this.frequencymeterChannel = -1;
		}

		return valid;
	}

	/**
	 * Only 50 and 60 are accepted. For example, 55 sends nothing, stores -1 and returns false.
	 */
	public boolean setElectricGridFrequency(int freqHz) {
		boolean valid = false;

		try {
			switch (freqHz) {
			case 50:
				fTDevice.write(CONFIGURA_FREQ_REDE_ELETRICA_50HZ, 0, 5);
				valid = true;
				this.electricGridFrequency = 50;
				break;
			case 60:
				fTDevice.write(CONFIGURA_FREQ_REDE_ELETRICA_60HZ, 0, 5);
				valid = true;
				this.electricGridFrequency = 60;
				break;
			default:
				valid = false;
				this.electricGridFrequency = -1;
			}
		} catch (FTD2XXException ex) {
			LOG.error(ex.getMessage(), ex);
			valid = false;
			this.electricGridFrequency = -1;
		}

		return valid;
	}

	public boolean isNotchFilter() {
		return notchFilter;
	}

	public boolean isMuscularFilter() {
		return muscularFilter;
	}

	public boolean isBaseLineFilter() {
		return baseLineFilter;
	}

	public int getFrequencymeterChannel() {
		return frequencymeterChannel;
	}

	public int getElectricGridFrequency() {
		return electricGridFrequency;
	}

	// função que monta o dado de 16 bits a partir de dois bytes (little-endian)
	private int processData() throws FTD2XXException {
		// A fresh two-byte buffer is used per call. Getting fewer than two bytes before the read
		// timeout is turned into an FTD2XXException with status EEPROM_READ_FAILED.
		data = new byte[2];

		if (fTDevice.read(data, 0, 2) < 2) throw new FTD2XXException(FT_STATUS.EEPROM_READ_FAILED);
		// Combines the bytes little-endian, with masks that stop sign extension, giving 0 to
		// 65535. For example, bytes 0x55 then 0xAA give 0xAA55.
		int value = ((0 << 16) | (0xff & data[1])) << 8 | 0xff & data[0];
		return value;		
	}

	// função que lê um quadro da porta serial: cabeçalho 0xAA55, 0x8007 e 13 derivações
	public int[] readData() throws FTD2XXException {
		reading = true;
		// A new array is made each call, so a caller holding the previous result does not see it
		// overwritten.
		derivations = new int[13];
		int count = 200;
		int result = 0;

		// Scanning moves in two-byte steps, so the header is matched only when it starts on an
		// even byte offset of the stream. A word other than 0x8007 after the header sends the loop
		// back to scanning. Each pass costs one of the 200 tries, however many words it consumes.
		while (reading && count-- > 0) {
			result = processData();
			
			if (result == 0xAA55) {
				result = processData();

				if (result == 0x8007) {
					// The cast to short makes each unsigned word signed, so 0xFFFE becomes -2.
					derivations[0] = (short) processData();
					derivations[1] = (short) processData();
					derivations[2] = (short) processData();
					derivations[3] = (short) processData();
					derivations[4] = (short) processData();
					derivations[5] = (short) processData();
					derivations[6] = (short) processData();
					derivations[7] = (short) processData();
					derivations[8] = (short) processData();
					derivations[9] = (short) processData();
					derivations[10] = (short) processData();
					derivations[11] = (short) processData();
					derivations[12] = (short) processData();
					reading = false;
				}
			}
		}

		// The count reaches -1 only when all 200 tries run out without a frame. When the frame is
		// found, reading is false and the short-circuit skips the decrement, so count stays at 0
		// or more.
		if (count < 0) throw new FTD2XXException(FT_STATUS.EEPROM_READ_FAILED);

		return derivations;
	}

}
