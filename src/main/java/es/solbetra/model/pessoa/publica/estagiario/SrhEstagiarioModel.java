/*
 * Maps an estagiário onto the inherited public-person state with its own contract end, eSocial
 * nature and level of the internship, occupation, bolsa value and a TCE code. Setting the
 * internship start also sets the inherited start date, so the two stay equal as long as both are
 * written through setDtInicioEstagio.
 */
package es.solbetra.model.pessoa.publica.estagiario;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.esocial.TpEsocialNaturezaEstagioType;
import es.solbetra.types.esocial.TpEsocialNivelEstagioType;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_ESTAGIARIO database table.
 */
@Entity
@Table(name = "SRH_ESTAGIARIO")
public class SrhEstagiarioModel extends SrhPessoaPublicaModel {
	private static final long serialVersionUID = 1L;

	private Date dtTerminoContrato;

	/**
	 * Both eSocial types are stored by ordinal position, so the order of their constants must not
	 * change once rows exist.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpEsocialNaturezaEstagioType tpEsocialNaturezaEstagio;

	@Enumerated(EnumType.ORDINAL)
	private TpEsocialNivelEstagioType tpEsocialNivelEstagio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel ocupacao;

	private Date dtInicioEstagio;

	/**
	 * BigDecimal keeps the bolsa exact, without binary floating-point rounding.
	 */
	private BigDecimal vlBolsa;

	private Integer tpCargoTce;

	private String descricaoEscolaridade;

	public Date getDtTerminoContrato() {
		return dtTerminoContrato;
	}

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public TpEsocialNaturezaEstagioType getTpEsocialNaturezaEstagio() {
		return tpEsocialNaturezaEstagio;
	}

	public TpEsocialNivelEstagioType getTpEsocialNivelEstagio() {
		return tpEsocialNivelEstagio;
	}

	/**
	 * Overrides the base getter so code holding an SrhPessoaPublicaModel gets this row's
	 * occupation.
	 */
	@Override
	public CboOcupacaoModel getOcupacao() {
		return ocupacao;
	}

	/** The start of the internship is also the start (dataInicio) that the base class and the queries read. */
	public void setDtInicioEstagio(Date dtInicioEstagio) {
		// The own field is written first and the inherited one next; both get the same value, null
		// included.
		this.dtInicioEstagio = dtInicioEstagio;
		setDataInicio(dtInicioEstagio);
	}

	public void setVlBolsa(BigDecimal vlBolsa) {
		this.vlBolsa = vlBolsa;
	}

	public void setTpCargoTce(Integer tpCargoTce) {
		this.tpCargoTce = tpCargoTce;
	}

	public void setDtTerminoContrato(Date dtTerminoContrato) {
		this.dtTerminoContrato = dtTerminoContrato;
	}

	public void setDescricaoEscolaridade(String descricaoEscolaridade) {
		this.descricaoEscolaridade = descricaoEscolaridade;
	}

	public void setTpEsocialNaturezaEstagio(TpEsocialNaturezaEstagioType tpEsocialNaturezaEstagio) {
		this.tpEsocialNaturezaEstagio = tpEsocialNaturezaEstagio;
	}

	public void setTpEsocialNivelEstagio(TpEsocialNivelEstagioType tpEsocialNivelEstagio) {
		this.tpEsocialNivelEstagio = tpEsocialNivelEstagio;
	}
}
