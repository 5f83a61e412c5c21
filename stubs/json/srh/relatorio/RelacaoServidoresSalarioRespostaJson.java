package json.srh.relatorio;

import es.brucutu.business.MesType;

/**
 * Stand-in for outside code (json.srh.relatorio).
 */
public class RelacaoServidoresSalarioRespostaJson {
	private int nrExercicio;
	private Integer cdEntidade;
	private MesType mes;
	private String cpf;
	private Object nmEntidade;
	private Object nrServidoresInicial;
	private Object nrServidoresFinal;
	private String nmServidor;
	private Integer matriculaServidor;
	private Object funcaoConfianca;
	private Object nmCargoServidor;
	private Object nmLotacaoServidor;
	private String isServidorLicenciado;
	private Double vlSalarioBruto;
	private Double vlDecimo;
	private Double vlFerias;
	private Double vlRescisao;
	private Double vlDescontos;
	private Double vlLiquido;

	public int getNrExercicio() {
		return nrExercicio;
	}

	public Integer getCdEntidade() {
		return cdEntidade;
	}

	public MesType getMes() {
		return mes;
	}

	public void setVlSalarioBruto(Double vlSalarioBruto) {
		this.vlSalarioBruto = vlSalarioBruto;
	}

	public void setVlDecimo(Double vlDecimo) {
		this.vlDecimo = vlDecimo;
	}

	public <T> T getVlSalarioBruto() {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T getVlDescontos() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCpf() {
		return cpf;
	}

	public void setNmServidor(String nmServidor) {
		this.nmServidor = nmServidor;
	}

	public void setVlFerias(Double vlFerias) {
		this.vlFerias = vlFerias;
	}

	public void setVlRescisao(Double vlRescisao) {
		this.vlRescisao = vlRescisao;
	}

	public void setVlDescontos(Double vlDescontos) {
		this.vlDescontos = vlDescontos;
	}

	public void setVlLiquido(Double vlLiquido) {
		this.vlLiquido = vlLiquido;
	}

	public void setIsServidorLicenciado(String isServidorLicenciado) {
		this.isServidorLicenciado = isServidorLicenciado;
	}

	public <T> T getVlFerias() {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T getVlRescisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T getVlDecimo() {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T getVlLiquido() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getNmEntidade() {
		return nmEntidade;
	}

	public Object getNrServidoresInicial() {
		return nrServidoresInicial;
	}

	public Object getNrServidoresFinal() {
		return nrServidoresFinal;
	}

	public String getNmServidor() {
		return nmServidor;
	}

	public Integer getMatriculaServidor() {
		return matriculaServidor;
	}

	public Object getFuncaoConfianca() {
		return funcaoConfianca;
	}

	public Object getNmCargoServidor() {
		return nmCargoServidor;
	}

	public Object getNmLotacaoServidor() {
		return nmLotacaoServidor;
	}

	public String getIsServidorLicenciado() {
		return isServidorLicenciado;
	}

	public void setCdEntidade(Integer cdEntidade) {
		this.cdEntidade = cdEntidade;
	}

	public void setNmEntidade(Object nmEntidade) {
		this.nmEntidade = nmEntidade;
	}

	public void setNrExercicio(int nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public void setMes(MesType mes) {
		this.mes = mes;
	}

	public void setNmCargoServidor(Object nmCargoServidor) {
		this.nmCargoServidor = nmCargoServidor;
	}

	public void setNmLotacaoServidor(Object nmLotacaoServidor) {
		this.nmLotacaoServidor = nmLotacaoServidor;
	}

	public void setMatriculaServidor(Integer matriculaServidor) {
		this.matriculaServidor = matriculaServidor;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setNrServidoresInicial(Object nrServidoresInicial) {
		this.nrServidoresInicial = nrServidoresInicial;
	}

	public void setNrServidoresFinal(Object nrServidoresFinal) {
		this.nrServidoresFinal = nrServidoresFinal;
	}

	public void setFuncaoConfianca(Object funcaoConfianca) {
		this.funcaoConfianca = funcaoConfianca;
	}
}
