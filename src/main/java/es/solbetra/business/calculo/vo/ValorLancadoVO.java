/*
 * Snapshots one posted value of a matricula into plain fields for the calculation. The matricula
 * is reduced to its id, while both the verba object and its number are kept. After construction
 * the instance has getters only, so nothing in this class changes its fields.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;

import java.math.BigDecimal;

/**
 * Valor lançado para uma matrícula, numa verba e competência.
 */
public class ValorLancadoVO {

	private Integer idValorLancado;
	private Integer idPessoaPublica;
	private SrhVerbaModel verba;
	private Integer nrVerba;
	private SrhCompetenciaModel competencia;
	private BigDecimal valor;
	private String referencia;
	private Integer idAgrupadorLancamento;

	public ValorLancadoVO(SrhValorLancadoModel valorLancado) {
		this.idValorLancado = valorLancado.getIdValorLancado();
		// A posting with no matricula yields a null id rather than an exception.
		this.idPessoaPublica = valorLancado.getPessoaPublica() == null ? null : valorLancado.getPessoaPublica().getIdPessoaPublica();
		this.verba = valorLancado.getVerba();
		// nrVerba is null whenever the verba is null, so callers that compare by number must allow
		// for null.
		this.nrVerba = valorLancado.getVerba() == null ? null : valorLancado.getVerba().getNrVerba();
		this.competencia = valorLancado.getCompetencia();
		// A missing value is read as zero, so getValor never returns null and sums over postings
		// need no null check.
		this.valor = valorLancado.getValor() == null ? BigDecimal.ZERO : valorLancado.getValor();
		this.referencia = valorLancado.getReferencia();
		this.idAgrupadorLancamento = valorLancado.getIdAgrupadorLancamento();
	}

	public Integer getIdValorLancado() {
		return idValorLancado;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public String getReferencia() {
		return referencia;
	}

	public Integer getIdAgrupadorLancamento() {
		return idAgrupadorLancamento;
	}
}
