package es.solbetra.controlador.remessa.dirfesocial.dto;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;
import java.math.BigDecimal;
import java.util.Date;

public class DadosItemCalculoDTO {
	private String indicadorIdentificacaoPrevidenciaComplementar;
	private TpCodigoDirfType tpCodigoDirf;
	private Object tpVerba;
	private Date dataIniMolestia;
	private Date dataFimMolestia;
	private String cpf;
	private String nome;
	private SrhPessoaFisicaModel pessoaFisica;
	private Object respBenefAlimen;
	private Integer nrAnoCompetencia;
	private Date dataNascimento;
	private String cnpjPrevidenciaComplementar;
	private String nomeEmpresaPrevidenciaComplementar;
	private TipoPessoaPublicaType tipoPessoaPublica;
	private Integer matricula;
	private BigDecimal valor;
	private int nrMesCompetencia;
	private Object esocialCodigoReceitaIR;
	private Object nrVerba;
	private Object nomeVerba;
	private Object tpCalculo;
	private Object idItemCalculo;
	private Object srhTipoAposentadoria;
	private Date dataInicioAposentadoria;

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setTipoPessoaPublica(TipoPessoaPublicaType tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setIndicadorIdentificacaoPrevidenciaComplementar(String indicadorIdentificacaoPrevidenciaComplementar) {
		this.indicadorIdentificacaoPrevidenciaComplementar = indicadorIdentificacaoPrevidenciaComplementar;
	}

	public String getIndicadorIdentificacaoPrevidenciaComplementar() {
		return indicadorIdentificacaoPrevidenciaComplementar;
	}

	public TpCodigoDirfType getTpCodigoDirf() {
		return tpCodigoDirf;
	}

	public Object getTpVerba() {
		return tpVerba;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setNrMesCompetencia(int nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public Date getDataIniMolestia() {
		return dataIniMolestia;
	}

	public Date getDataFimMolestia() {
		return dataFimMolestia;
	}

	public void setDataIniMolestia(Date dataIniMolestia) {
		this.dataIniMolestia = dataIniMolestia;
	}

	public void setDataFimMolestia(Date dataFimMolestia) {
		this.dataFimMolestia = dataFimMolestia;
	}

	public String getCpf() {
		return cpf;
	}

	public String getNome() {
		return nome;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Object getRespBenefAlimen() {
		return respBenefAlimen;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public String getCnpjPrevidenciaComplementar() {
		return cnpjPrevidenciaComplementar;
	}

	public String getNomeEmpresaPrevidenciaComplementar() {
		return nomeEmpresaPrevidenciaComplementar;
	}

	public void setEsocialCodigoReceitaIR(Object esocialCodigoReceitaIR) {
		this.esocialCodigoReceitaIR = esocialCodigoReceitaIR;
	}

	public void setNrVerba(Object nrVerba) {
		this.nrVerba = nrVerba;
	}

	public void setNomeVerba(Object nomeVerba) {
		this.nomeVerba = nomeVerba;
	}

	public void setTpCalculo(Object tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setIdItemCalculo(Object idItemCalculo) {
		this.idItemCalculo = idItemCalculo;
	}

	public void setRespBenefAlimen(Object respBenefAlimen) {
		this.respBenefAlimen = respBenefAlimen;
	}

	public void setSrhTipoAposentadoria(Object srhTipoAposentadoria) {
		this.srhTipoAposentadoria = srhTipoAposentadoria;
	}

	public void setDataInicioAposentadoria(Date dataInicioAposentadoria) {
		this.dataInicioAposentadoria = dataInicioAposentadoria;
	}

	public void setTpCodigoDirf(TpCodigoDirfType tpCodigoDirf) {
		this.tpCodigoDirf = tpCodigoDirf;
	}

	public void setTpVerba(Object tpVerba) {
		this.tpVerba = tpVerba;
	}

	public void setNomeEmpresaPrevidenciaComplementar(String nomeEmpresaPrevidenciaComplementar) {
		this.nomeEmpresaPrevidenciaComplementar = nomeEmpresaPrevidenciaComplementar;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setCnpjPrevidenciaComplementar(String cnpjPrevidenciaComplementar) {
		this.cnpjPrevidenciaComplementar = cnpjPrevidenciaComplementar;
	}
}
