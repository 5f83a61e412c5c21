/*
 * Maps one note of an evaluation to SRH_AVALIACAOSERVIDORNOTA: the BigDecimal value given for one
 * SrhFatorAvaliacaoModel. Its IDAVALIACAOSERVIDOR column is what fills
 * SrhAvaliacaoServidorModel.listServidorNotas, so a note appears in that list only once this link
 * is saved.
 */
package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AVALIACAOSERVIDORNOTA database table.
 */
@Entity
@Table(name = "SRH_AVALIACAOSERVIDORNOTA")
public class SrhAvaliacaoServidorNotaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAvaliacaoServidorNotaModel")
	@GenericGenerator(name = "inc_SrhAvaliacaoServidorNotaModel", strategy = "increment")
	private Integer idAvaliacaoServidorNota;

	/**
	 * Lazy, so the factor is fetched only when getFatorAvaliacao is first followed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFATORAVALIACAO")
	private SrhFatorAvaliacaoModel fatorAvaliacao;

	private BigDecimal valor;

	/**
	 * Owning side of the link to the evaluation: the parent's list is built from this column, and
	 * no getter or setter exposes it in this class.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAVALIACAOSERVIDOR")
	private SrhAvaliacaoServidorModel avaliacaoServidor;

	public SrhFatorAvaliacaoModel getFatorAvaliacao() {
		return fatorAvaliacao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdAvaliacaoServidorNota() {
		return idAvaliacaoServidorNota;
	}

	public void setIdAvaliacaoServidorNota(Integer idAvaliacaoServidorNota) {
		this.idAvaliacaoServidorNota = idAvaliacaoServidorNota;
	}
}
