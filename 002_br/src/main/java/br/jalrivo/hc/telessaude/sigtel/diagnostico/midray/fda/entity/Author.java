/*
 * Wraps a single SeriesAuthor so that XStream nests it inside an author element. The accessors
 * pass the reference through unchanged.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("author")
public class Author{
	
	private SeriesAuthor seriesAuthor;

	public SeriesAuthor getSeriesAuthor() {
		return seriesAuthor;
	}

	public void setSeriesAuthor(SeriesAuthor seriesAuthor) {
		this.seriesAuthor = seriesAuthor;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [seriesAuthor = "+seriesAuthor+"]";
	}
}
