package json.srh.relatorio;

import es.brucutu.business.MesType;

/**
 * Stand-in for outside code (json.srh.relatorio, the transparency portal's answers): one line
 * of the servants' list: entity, year and month, the servant, post and workplace, and the amounts
 * paid.
 */
public class RelacaoServidoresSalarioRespostaJson {
	private int nrExercicio;
	private Integer cdEntidade;
	private MesType mes;
	private String cpf;
	private String nmEntidade;
	private Integer nrServidoresInicial;
	private Integer nrServidoresFinal;
	private String nmServidor;
	private Integer matriculaServidor;
	private String funcaoConfianca;
	private String nmCargoServidor;
	private String nmLotacaoServidor;
	private String isServidorLicenciado;
	// the amounts start at zero: the per-servant merge adds each payslip onto a new line
	private Double vlSalarioBruto = 0D;
	private Double vlDecimo = 0D;
	private Double vlFerias = 0D;
	private Double vlRescisao = 0D;
	private Double vlDescontos = 0D;
	private Double vlLiquido = 0D;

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

	public Double getVlSalarioBruto() {
		return vlSalarioBruto;
	}

	public Double getVlDescontos() {
		return vlDescontos;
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

	public Double getVlFerias() {
		return vlFerias;
	}

	public Double getVlRescisao() {
		return vlRescisao;
	}

	public Double getVlDecimo() {
		return vlDecimo;
	}

	public Double getVlLiquido() {
		return vlLiquido;
	}

	public String getNmEntidade() {
		return nmEntidade;
	}

	public Integer getNrServidoresInicial() {
		return nrServidoresInicial;
	}

	public Integer getNrServidoresFinal() {
		return nrServidoresFinal;
	}

	public String getNmServidor() {
		return nmServidor;
	}

	public Integer getMatriculaServidor() {
		return matriculaServidor;
	}

	public String getFuncaoConfianca() {
		return funcaoConfianca;
	}

	public String getNmCargoServidor() {
		return nmCargoServidor;
	}

	public String getNmLotacaoServidor() {
		return nmLotacaoServidor;
	}

	public String getIsServidorLicenciado() {
		return isServidorLicenciado;
	}

	public void setCdEntidade(Integer cdEntidade) {
		this.cdEntidade = cdEntidade;
	}

	public void setNmEntidade(String nmEntidade) {
		this.nmEntidade = nmEntidade;
	}

	public void setNrExercicio(int nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public void setMes(MesType mes) {
		this.mes = mes;
	}

	public void setNmCargoServidor(String nmCargoServidor) {
		this.nmCargoServidor = nmCargoServidor;
	}

	public void setNmLotacaoServidor(String nmLotacaoServidor) {
		this.nmLotacaoServidor = nmLotacaoServidor;
	}

	public void setMatriculaServidor(Integer matriculaServidor) {
		this.matriculaServidor = matriculaServidor;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setNrServidoresInicial(Integer nrServidoresInicial) {
		this.nrServidoresInicial = nrServidoresInicial;
	}

	public void setNrServidoresFinal(Integer nrServidoresFinal) {
		this.nrServidoresFinal = nrServidoresFinal;
	}

	public void setFuncaoConfianca(String funcaoConfianca) {
		this.funcaoConfianca = funcaoConfianca;
	}
}
