/*
 * Carries every value of the employee record report in one bean: personal, document, contact,
 * address, job and bank fields, the exibir Boolean switches and the lists of detail lines. It has
 * only the default constructor and plain accessors, so each field is null until its setter runs
 * and nothing is derived or validated here. Whoever fills it decides the formatting, and whoever
 * reads it must expect nulls. Lists are raw and Dates are stored by reference, so the holder and
 * the reader share the same objects.
 */
package es.solbetra.business.reports.fichafuncional;

import java.util.Date;
import java.util.List;

public class FichaFuncionalReportModel {
	/**
	 * Declared first, but its setter sits near the end of the setters and its getter right after
	 * setAts; the order of members has no effect.
	 */
	private Date dataExoneracao;
	private String pathFoto;
	private String cidadeEstado;
	/**
	 * The exibir switches are Boolean objects, not boolean, so each has three states: true, false,
	 * and null when never set; a reader that unboxes an unset one will throw NullPointerException.
	 */
	private Boolean exibirHistoricoSalarial;
	private Boolean exibirReajusteNivelSalarial;
	private Boolean exibirDependentes;
	private Boolean exibirBeneficiarioPensaoAlimenticia;
	private Boolean exibirCondutaDisciplinar;
	private Boolean exibirAverbacao;
	private Boolean exibirAfastamentos;
	private Boolean exibirFerias;
	private Boolean exibirAtos;
	private Boolean exibirLicencaoPremio;
	private Boolean exibirCursos;
	private Boolean exibirAvaliacaoFuncional;
	private Boolean exibirAvaliacaoFuncionalComFatores;
	private Boolean exibirCentroCusto;
	private Boolean exibirHistoricoCargo;
	private Boolean exibirHistoricoLotacao;
	private Boolean exibirSolicitacoesRpc;
	/**
	 * Personal and document fields are kept as given; dates stay Date objects here while most
	 * other values are already text.
	 */
	private String nome;
	private String nomemae;
	private Date dataNascimento;
	private String rg;
	private String rgOrgaoEmissor;
	private String rgUfEmissao;
	private Date rgDataEmissao;
	private String cpf;
	private String pisPasep;
	private String ctpsNumero;
	private String ctpsSerie;
	private String ctpsUf;
	private String tituloEleitorNumero;
	private String tituloEleitorZonaSecao;
	private String cnhNumero;
	private Date cnhDataValidade;
	private Date cnhDataEmissao;
	private String conselhoDeClasseSiglaRegistro;
	private String email;
	private String celular;
	private String telefone;
	/**
	 * The matricula is a String here, not the Integer used by the contribution views, so any
	 * formatting of it happens before it is set.
	 */
	private String matricula;
	private Date dataNomeacao;
	private Date dataExercicioPosse;
	private String cargo;
	private String nivelSalarial;
	private String cargaHoraria;
	private String agencia;
	private String contaComDigito;
	private String cbo;
	private String ats;
	/**
	 * The detail lists are raw List, so any element type goes in without a compile-time check;
	 * elements must match what the reader of each list expects.
	 */
	private List dependentes;
	private List afastamentos;
	private List ferias;
	private List atos;
	private List condutasDisciplinares;
	private List averbacoes;
	private List historicoCargo;
	private List historicoLotacao;
	/**
	 * The service-time counters are Strings, so the values arrive already formatted.
	 */
	private String contadorAts;
	private String contadorAposentadoria;
	private List licencasPremio;
	private List cursos;
	private List avaliacoesDesempenho;
	private String descricaoCentroDeCusto;
	private List listSolicitacaoRpc;
	private String logradouro;
	private String numero;
	private String complemento;
	private String bairro;
	private String cep;
	/**
	 * nomePai alone is typed Object, so its setter accepts any value and its getter hands back an
	 * Object that a reader has to convert or print as is.
	 */
	private Object nomePai;
	private String naturalidade;
	private String raca;
	private String tipoSanguineo;
	private String estadoCivil;
	private String formacao;
	private String deficiencia;
	private String tipoPessoaPublica;
	private String tipoDeInvestitura;
	/**
	 * tipoPrevidencia and the two day counters after it are text as well; the class does no
	 * arithmetic with them.
	 */
	private String tipoPrevidencia;
	private String contadorDiasRgps;
	private String contadorDiasRpps;
	private String sexo;
	private String local;
	private String unidade;
	private String especie;
	private List historicos;
	private List beneficiariosPensaoAlimenticia;
	private String banco;

	/**
	 * Each setter stores its argument as is, null included, and replaces any earlier value.
	 */
	public void setPathFoto(String pathFoto) {
		this.pathFoto = pathFoto;
	}

	public void setCidadeEstado(String cidadeEstado) {
		this.cidadeEstado = cidadeEstado;
	}

	/**
	 * Passing null to an exibir setter returns that switch to its unset state.
	 */
	public void setExibirHistoricoSalarial(Boolean exibirHistoricoSalarial) {
		this.exibirHistoricoSalarial = exibirHistoricoSalarial;
	}

	public void setExibirReajusteNivelSalarial(Boolean exibirReajusteNivelSalarial) {
		this.exibirReajusteNivelSalarial = exibirReajusteNivelSalarial;
	}

	public void setExibirDependentes(Boolean exibirDependentes) {
		this.exibirDependentes = exibirDependentes;
	}

	public void setExibirBeneficiarioPensaoAlimenticia(Boolean exibirBeneficiarioPensaoAlimenticia) {
		this.exibirBeneficiarioPensaoAlimenticia = exibirBeneficiarioPensaoAlimenticia;
	}

	public void setExibirCondutaDisciplinar(Boolean exibirCondutaDisciplinar) {
		this.exibirCondutaDisciplinar = exibirCondutaDisciplinar;
	}

	public void setExibirAverbacao(Boolean exibirAverbacao) {
		this.exibirAverbacao = exibirAverbacao;
	}

	public void setExibirAfastamentos(Boolean exibirAfastamentos) {
		this.exibirAfastamentos = exibirAfastamentos;
	}

	public void setExibirFerias(Boolean exibirFerias) {
		this.exibirFerias = exibirFerias;
	}

	public void setExibirAtos(Boolean exibirAtos) {
		this.exibirAtos = exibirAtos;
	}

	public void setExibirLicencaoPremio(Boolean exibirLicencaoPremio) {
		this.exibirLicencaoPremio = exibirLicencaoPremio;
	}

	public void setExibirCursos(Boolean exibirCursos) {
		this.exibirCursos = exibirCursos;
	}

	public void setExibirAvaliacaoFuncional(Boolean exibirAvaliacaoFuncional) {
		this.exibirAvaliacaoFuncional = exibirAvaliacaoFuncional;
	}

	public void setExibirAvaliacaoFuncionalComFatores(Boolean exibirAvaliacaoFuncionalComFatores) {
		this.exibirAvaliacaoFuncionalComFatores = exibirAvaliacaoFuncionalComFatores;
	}

	public void setExibirCentroCusto(Boolean exibirCentroCusto) {
		this.exibirCentroCusto = exibirCentroCusto;
	}

	public void setExibirHistoricoCargo(Boolean exibirHistoricoCargo) {
		this.exibirHistoricoCargo = exibirHistoricoCargo;
	}

	public void setExibirHistoricoLotacao(Boolean exibirHistoricoLotacao) {
		this.exibirHistoricoLotacao = exibirHistoricoLotacao;
	}

	public void setExibirSolicitacoesRpc(Boolean exibirSolicitacoesRpc) {
		this.exibirSolicitacoesRpc = exibirSolicitacoesRpc;
	}

	/**
	 * No trimming or case change happens on names or documents; blanks and empty strings are kept.
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setNomemae(String nomemae) {
		this.nomemae = nomemae;
	}

	/**
	 * The Date is kept as the same object, so changing it later changes what the getter returns.
	 */
	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public void setRgOrgaoEmissor(String rgOrgaoEmissor) {
		this.rgOrgaoEmissor = rgOrgaoEmissor;
	}

	public void setRgUfEmissao(String rgUfEmissao) {
		this.rgUfEmissao = rgUfEmissao;
	}

	public void setRgDataEmissao(Date rgDataEmissao) {
		this.rgDataEmissao = rgDataEmissao;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setPisPasep(String pisPasep) {
		this.pisPasep = pisPasep;
	}

	public void setCtpsNumero(String ctpsNumero) {
		this.ctpsNumero = ctpsNumero;
	}

	public void setCtpsSerie(String ctpsSerie) {
		this.ctpsSerie = ctpsSerie;
	}

	public void setCtpsUf(String ctpsUf) {
		this.ctpsUf = ctpsUf;
	}

	public void setTituloEleitorNumero(String tituloEleitorNumero) {
		this.tituloEleitorNumero = tituloEleitorNumero;
	}

	public void setTituloEleitorZonaSecao(String tituloEleitorZonaSecao) {
		this.tituloEleitorZonaSecao = tituloEleitorZonaSecao;
	}

	public void setCnhNumero(String cnhNumero) {
		this.cnhNumero = cnhNumero;
	}

	public void setCnhDataValidade(Date cnhDataValidade) {
		this.cnhDataValidade = cnhDataValidade;
	}

	public void setCnhDataEmissao(Date cnhDataEmissao) {
		this.cnhDataEmissao = cnhDataEmissao;
	}

	public void setConselhoDeClasseSiglaRegistro(String conselhoDeClasseSiglaRegistro) {
		this.conselhoDeClasseSiglaRegistro = conselhoDeClasseSiglaRegistro;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public void setDataNomeacao(Date dataNomeacao) {
		this.dataNomeacao = dataNomeacao;
	}

	public void setDataExercicioPosse(Date dataExercicioPosse) {
		this.dataExercicioPosse = dataExercicioPosse;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public void setNivelSalarial(String nivelSalarial) {
		this.nivelSalarial = nivelSalarial;
	}

	public void setCargaHoraria(String cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public void setContaComDigito(String contaComDigito) {
		this.contaComDigito = contaComDigito;
	}

	public void setCbo(String cbo) {
		this.cbo = cbo;
	}

	public void setAts(String ats) {
		this.ats = ats;
	}

	/**
	 * Returns null unless setDataExoneracao has run.
	 */
	public Date getDataExoneracao() {
		return dataExoneracao;
	}

	/**
	 * The list itself is kept, not a copy: adding to it after this call also shows through
	 * getDependentes.
	 */
	public void setDependentes(List dependentes) {
		this.dependentes = dependentes;
	}

	public void setAfastamentos(List afastamentos) {
		this.afastamentos = afastamentos;
	}

	public void setFerias(List ferias) {
		this.ferias = ferias;
	}

	public void setAtos(List atos) {
		this.atos = atos;
	}

	public void setCondutasDisciplinares(List condutasDisciplinares) {
		this.condutasDisciplinares = condutasDisciplinares;
	}

	public void setAverbacoes(List averbacoes) {
		this.averbacoes = averbacoes;
	}

	public void setHistoricoCargo(List historicoCargo) {
		this.historicoCargo = historicoCargo;
	}

	public void setHistoricoLotacao(List historicoLotacao) {
		this.historicoLotacao = historicoLotacao;
	}

	public void setContadorAts(String contadorAts) {
		this.contadorAts = contadorAts;
	}

	public void setContadorAposentadoria(String contadorAposentadoria) {
		this.contadorAposentadoria = contadorAposentadoria;
	}

	public void setLicencasPremio(List licencasPremio) {
		this.licencasPremio = licencasPremio;
	}

	public void setCursos(List cursos) {
		this.cursos = cursos;
	}

	public void setAvaliacoesDesempenho(List avaliacoesDesempenho) {
		this.avaliacoesDesempenho = avaliacoesDesempenho;
	}

	public void setDescricaoCentroDeCusto(String descricaoCentroDeCusto) {
		this.descricaoCentroDeCusto = descricaoCentroDeCusto;
	}

	public void setListSolicitacaoRpc(List listSolicitacaoRpc) {
		this.listSolicitacaoRpc = listSolicitacaoRpc;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	/**
	 * Accepts any object, e.g. a String or null.
	 */
	public void setNomePai(Object nomePai) {
		this.nomePai = nomePai;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	public void setRaca(String raca) {
		this.raca = raca;
	}

	public void setTipoSanguineo(String tipoSanguineo) {
		this.tipoSanguineo = tipoSanguineo;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public void setFormacao(String formacao) {
		this.formacao = formacao;
	}

	public void setDeficiencia(String deficiencia) {
		this.deficiencia = deficiencia;
	}

	public void setTipoPessoaPublica(String tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	/**
	 * Pairs with getDataExoneracao above, which reads the same field.
	 */
	public void setDataExoneracao(Date dataExoneracao) {
		this.dataExoneracao = dataExoneracao;
	}

	public void setTipoDeInvestitura(String tipoDeInvestitura) {
		this.tipoDeInvestitura = tipoDeInvestitura;
	}

	public void setTipoPrevidencia(String tipoPrevidencia) {
		this.tipoPrevidencia = tipoPrevidencia;
	}

	public void setContadorDiasRgps(String contadorDiasRgps) {
		this.contadorDiasRgps = contadorDiasRgps;
	}

	public void setContadorDiasRpps(String contadorDiasRpps) {
		this.contadorDiasRpps = contadorDiasRpps;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public void setEspecie(String especie) {
		this.especie = especie;
	}

	/**
	 * historicos is one more raw list, separate from historicoCargo and historicoLotacao.
	 */
	public void setHistoricos(List historicos) {
		this.historicos = historicos;
	}

	public void setBeneficiariosPensaoAlimenticia(List beneficiariosPensaoAlimenticia) {
		this.beneficiariosPensaoAlimenticia = beneficiariosPensaoAlimenticia;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	/**
	 * Getters return the stored values directly, with no default for unset fields.
	 */
	public String getPathFoto() {
		return pathFoto;
	}

	public String getCidadeEstado() {
		return cidadeEstado;
	}

	/**
	 * May return null when the switch was never set, as with every exibir getter below.
	 */
	public Boolean getExibirHistoricoSalarial() {
		return exibirHistoricoSalarial;
	}

	public Boolean getExibirReajusteNivelSalarial() {
		return exibirReajusteNivelSalarial;
	}

	public Boolean getExibirDependentes() {
		return exibirDependentes;
	}

	public Boolean getExibirBeneficiarioPensaoAlimenticia() {
		return exibirBeneficiarioPensaoAlimenticia;
	}

	public Boolean getExibirCondutaDisciplinar() {
		return exibirCondutaDisciplinar;
	}

	public Boolean getExibirAverbacao() {
		return exibirAverbacao;
	}

	public Boolean getExibirAfastamentos() {
		return exibirAfastamentos;
	}

	public Boolean getExibirFerias() {
		return exibirFerias;
	}

	public Boolean getExibirAtos() {
		return exibirAtos;
	}

	public Boolean getExibirLicencaoPremio() {
		return exibirLicencaoPremio;
	}

	public Boolean getExibirCursos() {
		return exibirCursos;
	}

	public Boolean getExibirAvaliacaoFuncional() {
		return exibirAvaliacaoFuncional;
	}

	public Boolean getExibirAvaliacaoFuncionalComFatores() {
		return exibirAvaliacaoFuncionalComFatores;
	}

	public Boolean getExibirCentroCusto() {
		return exibirCentroCusto;
	}

	public Boolean getExibirHistoricoCargo() {
		return exibirHistoricoCargo;
	}

	public Boolean getExibirHistoricoLotacao() {
		return exibirHistoricoLotacao;
	}

	public Boolean getExibirSolicitacoesRpc() {
		return exibirSolicitacoesRpc;
	}

	public String getNome() {
		return nome;
	}

	public String getNomemae() {
		return nomemae;
	}

	/**
	 * Returns the same Date object that was set, shared with the caller.
	 */
	public Date getDataNascimento() {
		return dataNascimento;
	}

	public String getRg() {
		return rg;
	}

	public String getRgOrgaoEmissor() {
		return rgOrgaoEmissor;
	}

	public String getRgUfEmissao() {
		return rgUfEmissao;
	}

	public Date getRgDataEmissao() {
		return rgDataEmissao;
	}

	public String getCpf() {
		return cpf;
	}

	public String getPisPasep() {
		return pisPasep;
	}

	public String getCtpsNumero() {
		return ctpsNumero;
	}

	public String getCtpsSerie() {
		return ctpsSerie;
	}

	public String getCtpsUf() {
		return ctpsUf;
	}

	public String getTituloEleitorNumero() {
		return tituloEleitorNumero;
	}

	public String getTituloEleitorZonaSecao() {
		return tituloEleitorZonaSecao;
	}

	public String getCnhNumero() {
		return cnhNumero;
	}

	public Date getCnhDataValidade() {
		return cnhDataValidade;
	}

	public Date getCnhDataEmissao() {
		return cnhDataEmissao;
	}

	public String getConselhoDeClasseSiglaRegistro() {
		return conselhoDeClasseSiglaRegistro;
	}

	public String getEmail() {
		return email;
	}

	public String getCelular() {
		return celular;
	}

	public String getTelefone() {
		return telefone;
	}

	public String getMatricula() {
		return matricula;
	}

	public Date getDataNomeacao() {
		return dataNomeacao;
	}

	public Date getDataExercicioPosse() {
		return dataExercicioPosse;
	}

	public String getCargo() {
		return cargo;
	}

	public String getNivelSalarial() {
		return nivelSalarial;
	}

	public String getCargaHoraria() {
		return cargaHoraria;
	}

	public String getAgencia() {
		return agencia;
	}

	public String getContaComDigito() {
		return contaComDigito;
	}

	public String getCbo() {
		return cbo;
	}

	public String getAts() {
		return ats;
	}

	/**
	 * Returns the same list reference that was set, or null if none was.
	 */
	public List getDependentes() {
		return dependentes;
	}

	public List getAfastamentos() {
		return afastamentos;
	}

	public List getFerias() {
		return ferias;
	}

	public List getAtos() {
		return atos;
	}

	public List getCondutasDisciplinares() {
		return condutasDisciplinares;
	}

	public List getAverbacoes() {
		return averbacoes;
	}

	public List getHistoricoCargo() {
		return historicoCargo;
	}

	public List getHistoricoLotacao() {
		return historicoLotacao;
	}

	public String getContadorAts() {
		return contadorAts;
	}

	public String getContadorAposentadoria() {
		return contadorAposentadoria;
	}

	public List getLicencasPremio() {
		return licencasPremio;
	}

	public List getCursos() {
		return cursos;
	}

	public List getAvaliacoesDesempenho() {
		return avaliacoesDesempenho;
	}

	public String getDescricaoCentroDeCusto() {
		return descricaoCentroDeCusto;
	}

	public List getListSolicitacaoRpc() {
		return listSolicitacaoRpc;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public String getNumero() {
		return numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getBairro() {
		return bairro;
	}

	public String getCep() {
		return cep;
	}

	/**
	 * Returns Object, unlike the other name getters.
	 */
	public Object getNomePai() {
		return nomePai;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public String getRaca() {
		return raca;
	}

	public String getTipoSanguineo() {
		return tipoSanguineo;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public String getFormacao() {
		return formacao;
	}

	public String getDeficiencia() {
		return deficiencia;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public String getTipoDeInvestitura() {
		return tipoDeInvestitura;
	}

	public String getTipoPrevidencia() {
		return tipoPrevidencia;
	}

	/**
	 * Returns the counter text exactly as set.
	 */
	public String getContadorDiasRgps() {
		return contadorDiasRgps;
	}

	public String getContadorDiasRpps() {
		return contadorDiasRpps;
	}

	public String getSexo() {
		return sexo;
	}

	public String getLocal() {
		return local;
	}

	public String getUnidade() {
		return unidade;
	}

	public String getEspecie() {
		return especie;
	}

	public List getHistoricos() {
		return historicos;
	}

	public List getBeneficiariosPensaoAlimenticia() {
		return beneficiariosPensaoAlimenticia;
	}

	/**
	 * Last accessor; banco is text like agencia and contaComDigito.
	 */
	public String getBanco() {
		return banco;
	}
}
