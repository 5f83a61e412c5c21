/*
 * Maps one evaluation of a public person to SRH_AVALIACAOSERVIDOR: its type, the period evaluated,
 * the date of evaluation, a numeric nota and the notes given per factor. The notes live in
 * SrhAvaliacaoServidorNotaModel, which holds the foreign key, and this side only reads them. Apart
 * from the id, every field has only a getter, so values come from rows already loaded.
 */
package es.solbetra.model;

import es.rh.type.TpAvaliacaoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AVALIACAOSERVIDOR database table.
 */
@Entity
@Table(name = "SRH_AVALIACAOSERVIDOR")
public class SrhAvaliacaoServidorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAvaliacaoServidorModel")
	@GenericGenerator(name = "inc_SrhAvaliacaoServidorModel", strategy = "increment")
	private Integer idAvaliacaoServidor;

	/**
	 * Stored by position, not by name: reordering or inserting TpAvaliacaoType constants would
	 * change the meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpAvaliacaoType tpAvaliacao;

	private Date dtInicioPeriodo;

	private Date dtFimPeriodo;

	/**
	 * A primitive double, so a new instance reports 0.0 and a null column cannot be loaded into
	 * it.
	 */
	private double nota;

	/**
	 * Inverse side of the note's avaliacaoServidor field: adding to this list saves no link, since
	 * the foreign key is written from each note. The collection is lazy by default, so read it
	 * while the session is open.
	 */
	@OneToMany(mappedBy = "avaliacaoServidor")
	private List<SrhAvaliacaoServidorNotaModel> listServidorNotas;

	/**
	 * IDAVALIADO holds the person who is evaluated; loaded only on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAVALIADO")
	private SrhPessoaPublicaModel avaliado;

	private Date dtAvaliacao;

	public TpAvaliacaoType getTpAvaliacao() {
		return tpAvaliacao;
	}

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public double getNota() {
		return nota;
	}

	public List<SrhAvaliacaoServidorNotaModel> getListServidorNotas() {
		return listServidorNotas;
	}

	public Integer getIdAvaliacaoServidor() {
		return idAvaliacaoServidor;
	}

	public void setIdAvaliacaoServidor(Integer idAvaliacaoServidor) {
		this.idAvaliacaoServidor = idAvaliacaoServidor;
	}

	public SrhPessoaPublicaModel getAvaliado() {
		return avaliado;
	}

	public Date getDtAvaliacao() {
		return dtAvaliacao;
	}
}
