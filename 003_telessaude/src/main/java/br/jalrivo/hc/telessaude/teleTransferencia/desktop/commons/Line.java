package br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons;

import com.itextpdf.text.Font;

/**
 * A line queued for the body of a report PDF: a label and its content, or a row of columns with
 * their labels and contents. font[0] is the label font, font[1] the content font.
 */
public class Line {

	private String label;
	private String content;
	private Font[] font;
	private boolean text;
	private int columns;
	private String[] labels;
	private String[] contents;
	private Boolean indentation;

	/**
	 * @param text true when the content is a block of text in a cell of its own
	 */
	public Line(String label, String content, Font[] font, boolean text) {
		this.label = label;
		this.content = content;
		this.font = font;
		this.text = text;
	}

	public Line(boolean nextLine, boolean text, Font[] font, int columns, String[] labels, String[] contents) {
		this.text = text;
		this.font = font;
		this.columns = columns;
		this.labels = labels;
		this.contents = contents;
	}

	public String getLabel() {
		return label;
	}

	public String getContent() {
		return content;
	}

	public Font[] getFont() {
		return font;
	}

	public boolean isText() {
		return text;
	}

	public int getColumns() {
		return columns;
	}

	public String[] getLabels() {
		return labels;
	}

	public String[] getContents() {
		return contents;
	}

	/**
	 * Whether the body starting at this line is indented; null (never set) indents it.
	 */
	public Boolean isIndentation() {
		return indentation;
	}
}
