/*
 * Maps to SRH_CLASSIFICACAOINTERNACIONALDOENCA an entry holding only an increment id and the text
 * code codigoCid; the code has a getter but no setter, so values come from rows already in the
 * table.
 */
package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CLASSIFICACAOINTERNACIONALDOENCA database table.
 */
@Entity
@Table(name = "SRH_CLASSIFICACAOINTERNACIONALDOENCA")
public class SrhClassificacaoInternacionalDoencaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhClassificacaoInternacionalDoencaModel")
	@GenericGenerator(name = "inc_SrhClassificacaoInternacionalDoencaModel", strategy = "increment")
	private Integer idClassificacaoInternacionalDoenca;

	/**
	 * Kept as a String, so letters and leading zeros in the code stay exactly as stored.
	 */
	private String codigoCid;

	public String getCodigoCid() {
		return codigoCid;
	}

	public Integer getIdClassificacaoInternacionalDoenca() {
		return idClassificacaoInternacionalDoenca;
	}

	public void setIdClassificacaoInternacionalDoenca(Integer idClassificacaoInternacionalDoenca) {
		this.idClassificacaoInternacionalDoenca = idClassificacaoInternacionalDoenca;
	}
}
