/*
 * A plain row bean whose values are all display-ready strings. ReportBO fills it with the dates
 * already formatted as dd/MM/yyyy and the CPF already masked.
 */
package es.solbetra.business.reports.quadrofuncional;

/**
 * A row of the report of ceded and received staff.
 */
public class QuadroFuncionalCedidoRecebidoModelView {

	private String tipoPessoaPublica;
	/**
	 * Copied into every row from the filter's visualizaSituacao, so each row carries that choice.
	 */
	private boolean exibeColunaSituacao;
	private String matricula;
	private String nome;
	private String cpf;
	private String cargo;
	private String orgao;
	private String dataInicio;
	private String dataFim;
	private String situacao;

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setTipoPessoaPublica(String tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public boolean isExibeColunaSituacao() {
		return exibeColunaSituacao;
	}

	public void setExibeColunaSituacao(boolean exibeColunaSituacao) {
		this.exibeColunaSituacao = exibeColunaSituacao;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	/**
	 * Supplies the numeric key that ReportBO names as matriculaAsInteger. As numbers, 9 comes
	 * before 10, whereas as strings "10" comes before "9". Surrounding spaces are trimmed, so " 42
	 * " gives 42. Null, blank or non-digit text gives null, while a digit string above 2147483647
	 * makes Integer.valueOf throw NumberFormatException.
	 */
	public Integer getMatriculaAsInteger() {
		if (matricula == null || !matricula.trim().matches("\\d+")) {
			return null;
		}
		return Integer.valueOf(matricula.trim());
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public String getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getDataFim() {
		return dataFim;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
}
