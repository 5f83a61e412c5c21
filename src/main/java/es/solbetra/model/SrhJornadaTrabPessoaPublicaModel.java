/*
 * Maps SRH_JORNADATRABPESSOAPUBLICA, which assigns a SrhJornadaTrabalhoModel to a
 * SrhPessoaPublicaModel for one TpDiaSemanaType day. Each row joins the two through
 * IDJORNADATRABALHO and IDPESSOAPUBLICA, and the day, schedule and person can all be read and set,
 * so covering several days takes several rows.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpDiaSemanaType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_JORNADATRABPESSOAPUBLICA database table.
 */
@Entity
@Table(name = "SRH_JORNADATRABPESSOAPUBLICA")
public class SrhJornadaTrabPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhJornadaTrabPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhJornadaTrabPessoaPublicaModel", strategy = "increment")
	private Integer idJornadaTrabPp;

	/**
	 * Saved as the ordinal, so the constant order in TpDiaSemanaType must stay fixed for stored
	 * days to keep their meaning.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpDiaSemanaType tpDiaSemana;

	/**
	 * Both links are lazy; reading fields of the returned schedule or person needs the session
	 * that loaded this row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDJORNADATRABALHO")
	private SrhJornadaTrabalhoModel jornadaTrabalho;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public TpDiaSemanaType getTpDiaSemana() {
		return tpDiaSemana;
	}

	public SrhJornadaTrabalhoModel getJornadaTrabalho() {
		return jornadaTrabalho;
	}

	public Integer getIdJornadaTrabPp() {
		return idJornadaTrabPp;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setJornadaTrabalho(SrhJornadaTrabalhoModel jornadaTrabalho) {
		this.jornadaTrabalho = jornadaTrabalho;
	}

	public void setTpDiaSemana(TpDiaSemanaType tpDiaSemana) {
		this.tpDiaSemana = tpDiaSemana;
	}

}
