/*
 * One matrícula row of the batch licença-prêmio processing result. ProcessarLicencaPremioEmlote
 * fills it through setters with the consistency outcome, the acquisition period and an explanatory
 * note.
 */
package es.solbetra.controlador.cadastro.licencapremio.processarlote;

import es.solbetra.types.TipoConsistenciaConfiguracaoLiencaPremioEmLoteType;

import java.util.Date;

public class PessoaParaLicencaPremioModelView {
	private TipoConsistenciaConfiguracaoLiencaPremioEmLoteType consistencia;
	/**
	 * Boolean wrapper, null until set. The processor sets true only on CONSISTENTE rows and false
	 * on all others.
	 */
	private Boolean selecionado;

	private Integer idPessoaPublica;

	private Integer matricula;

	private String nome;

	/**
	 * Both period dates stay null when the base date or interval is missing. The end date includes
	 * extension days and frozen months, except on lost rows, which keep the unextended end.
	 */
	private Date dataInicioPeriodo;

	private Date dataFimPeriodo;

	/**
	 * Holds the loss reason, the missing-data text, or the space-joined notes; it is empty when
	 * nothing applied.
	 */
	private String observacao;

	public TipoConsistenciaConfiguracaoLiencaPremioEmLoteType getConsistencia() {
		return consistencia;
	}

	public Boolean getSelecionado() {
		return selecionado;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDataInicioPeriodo(Date dataInicioPeriodo) {
		this.dataInicioPeriodo = dataInicioPeriodo;
	}

	public void setDataFimPeriodo(Date dataFimPeriodo) {
		this.dataFimPeriodo = dataFimPeriodo;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setConsistencia(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType consistencia) {
		this.consistencia = consistencia;
	}

	public void setSelecionado(Boolean selecionado) {
		this.selecionado = selecionado;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public Date getDataInicioPeriodo() {
		return dataInicioPeriodo;
	}

	public Date getDataFimPeriodo() {
		return dataFimPeriodo;
	}

	public String getObservacao() {
		return observacao;
	}
}
