/*
 * Holds one row of the staff table as display-ready text: most values are strings, three are raw
 * lists, and boolean flags mark received or lent staff and whether optional columns show. Values
 * go in only through the setters and come out through the getters unchanged. The one exception is
 * getMatriculaAsInteger, which derives a number from the string matricula for ordering.
 */
package es.solbetra.business.reports.quadrofuncional;

import java.util.List;

public class QuadroFuncionalModelView {
	private String tipoPessoaPublica;
	/**
	 * Raw List, so the element type is not checked. The setter stores the given list object
	 * itself, so later changes to that list show in the row.
	 */
	private List dtRescisao;
	private String investiduraEntidadeLabel;
	private String situacao;
	/**
	 * Primitive flags default to false until a setter runs, unlike exibirColunaDataTerminoContrato
	 * below, which starts null.
	 */
	private boolean ehRecebido;
	private boolean ehCedido;
	private boolean exibeColunaSituacao;
	private String matricula;
	private String nome;
	private String dataAdmissao;
	/**
	 * Paired with investiduraEntidadeLabel. The label and the value are set separately, so either
	 * can be null while the other is filled.
	 */
	private String investiduraEntidadeValor;
	private String descricaoCargo;
	private String funcaoConfianca;
	/**
	 * Kept apart from funcaoConfianca, so the label and the value of the função de confiança are
	 * set and read independently per row.
	 */
	private String labelFuncaoConfianca;
	private String localTrabalho;
	private String cargaHoraria;
	private String horarioExpediente;
	private String nivelSalarial;
	/**
	 * Raw list, like dtRescisao and valorTotalVantagem, so one row can carry several entries of
	 * unchecked type.
	 */
	private List nomeSupervisor;
	private String dataTerminoContrato;
	private String orgaoOrigem;
	private String cpf;
	private List valorTotalVantagem;
	/**
	 * Boxed Boolean: null means it was never set, a third state beside true and false. A caller
	 * that unboxes it into boolean gets a NullPointerException on null.
	 */
	private Boolean exibirColunaDataTerminoContrato;

	public void setInvestiduraEntidadeLabel(String investiduraEntidadeLabel) {
		this.investiduraEntidadeLabel = investiduraEntidadeLabel;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public void setEhRecebido(boolean ehRecebido) {
		this.ehRecebido = ehRecebido;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setEhCedido(boolean ehCedido) {
		this.ehCedido = ehCedido;
	}

	public void setExibeColunaSituacao(boolean exibeColunaSituacao) {
		this.exibeColunaSituacao = exibeColunaSituacao;
	}

	public void setTipoPessoaPublica(String tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDataAdmissao(String dataAdmissao) {
		this.dataAdmissao = dataAdmissao;
	}

	public void setInvestiduraEntidadeValor(String investiduraEntidadeValor) {
		this.investiduraEntidadeValor = investiduraEntidadeValor;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public void setFuncaoConfianca(String funcaoConfianca) {
		this.funcaoConfianca = funcaoConfianca;
	}

	public void setLabelFuncaoConfianca(String labelFuncaoConfianca) {
		this.labelFuncaoConfianca = labelFuncaoConfianca;
	}

	public void setLocalTrabalho(String localTrabalho) {
		this.localTrabalho = localTrabalho;
	}

	public void setCargaHoraria(String cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public void setHorarioExpediente(String horarioExpediente) {
		this.horarioExpediente = horarioExpediente;
	}

	public void setDtRescisao(List dtRescisao) {
		this.dtRescisao = dtRescisao;
	}

	public List getDtRescisao() {
		return dtRescisao;
	}

	public void setNivelSalarial(String nivelSalarial) {
		this.nivelSalarial = nivelSalarial;
	}

	public void setNomeSupervisor(List nomeSupervisor) {
		this.nomeSupervisor = nomeSupervisor;
	}

	public void setDataTerminoContrato(String dataTerminoContrato) {
		this.dataTerminoContrato = dataTerminoContrato;
	}

	public void setOrgaoOrigem(String orgaoOrigem) {
		this.orgaoOrigem = orgaoOrigem;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setValorTotalVantagem(List valorTotalVantagem) {
		this.valorTotalVantagem = valorTotalVantagem;
	}

	public void setExibirColunaDataTerminoContrato(Boolean exibirColunaDataTerminoContrato) {
		this.exibirColunaDataTerminoContrato = exibirColunaDataTerminoContrato;
	}

	/**
	 * The matricula as a number, for ordering; null when it is not one.
	 */
	public Integer getMatriculaAsInteger() {
		// The trim comes before the digit check, so " 0042 " passes as "0042". An empty or blank
		// string fails "\\d+" and gives null, as do signs and decimals such as "-5" or "12.3".
		if (matricula == null || !matricula.trim().matches("\\d+")) {
			return null;
		}
		// Trims again because the stored string is left as it was, so "0042" becomes 42. A digit
		// string above Integer.MAX_VALUE, such as "3000000000", passes the check and makes
		// Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(matricula.trim());
	}

	public String getInvestiduraEntidadeLabel() {
		return investiduraEntidadeLabel;
	}

	public String getSituacao() {
		return situacao;
	}

	public boolean isEhRecebido() {
		return ehRecebido;
	}

	public boolean isEhCedido() {
		return ehCedido;
	}

	public boolean isExibeColunaSituacao() {
		return exibeColunaSituacao;
	}

	public String getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getDataAdmissao() {
		return dataAdmissao;
	}

	public String getInvestiduraEntidadeValor() {
		return investiduraEntidadeValor;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public String getFuncaoConfianca() {
		return funcaoConfianca;
	}

	public String getLabelFuncaoConfianca() {
		return labelFuncaoConfianca;
	}

	public String getLocalTrabalho() {
		return localTrabalho;
	}

	public String getCargaHoraria() {
		return cargaHoraria;
	}

	public String getHorarioExpediente() {
		return horarioExpediente;
	}

	public String getNivelSalarial() {
		return nivelSalarial;
	}

	public List getNomeSupervisor() {
		return nomeSupervisor;
	}

	public String getDataTerminoContrato() {
		return dataTerminoContrato;
	}

	public String getOrgaoOrigem() {
		return orgaoOrigem;
	}

	public String getCpf() {
		return cpf;
	}

	public List getValorTotalVantagem() {
		return valorTotalVantagem;
	}

	public Boolean getExibirColunaDataTerminoContrato() {
		return exibirColunaDataTerminoContrato;
	}
}
