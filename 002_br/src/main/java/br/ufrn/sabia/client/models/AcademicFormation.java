/*
 * One academic degree of a user, read from the profile API's JSON through the @Key names and
 * listed inside User. Dates are held as API client DateTime values and turned back into
 * java.util.Date on read. toString renders a one-line summary with both dates as day/month/year.
 */
package br.ufrn.sabia.client.models;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AcademicFormation {

    @Key("instituicao")
    private String institution;
    @Key("nome_curso")
    private String course;
    @Key("grau_formacao")
    private String degree;
    @Key("descricao")
    private String description;
    @Key("data_inicio")
    private DateTime startDate;
    @Key("data_fim")
    private DateTime endDate;
    @Key("municipio")
    private String city;


    /**
     * The dates stay null here, and both date getters and toString read them, so they need dates
     * set by the other constructor or by parsing.
     */
    public AcademicFormation() {
        this.institution = "";
        this.course = "";
        this.degree = "";
        this.description = "";
        this.startDate = null;
        this.endDate = null;
        this.city = "";
    }

    public AcademicFormation(String institution, String course, String degree, String description, String city,
    						 Date startDate, Date endDate) {
        this.institution = institution;
        this.course = course;
        this.degree = degree;
        this.description = description;
        this.city = city;
        this.startDate = new DateTime(startDate);
        this.endDate = new DateTime(endDate);
    }

    public String getInstitution() {
        return this.institution;
    }

    public String getCourse() {
        return this.course;
    }

    public String getDegree() {
        return this.degree;
    }

    public String getDescription() {
        return this.description;
    }

    public Date getStartDate() {
        // Returns a new Date built from the stored milliseconds on each call.
        return new Date(this.startDate.getValue());
    }

    public Date getEndDate() {
        return new Date(this.endDate.getValue());
    }

    public String getCity() {
        return this.city;
    }

    @Override
    public String toString() {
        // Made per call because SimpleDateFormat is not thread-safe, so it is not shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return this.degree + " - " + this.course + " @ " + this.institution +
                " (from: " + dateFormat.format(this.getStartDate()) + 
                ", to: " + dateFormat.format(this.getEndDate()) + ")";
    }
}
