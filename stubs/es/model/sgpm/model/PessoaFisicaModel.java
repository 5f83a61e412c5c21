package es.model.sgpm.model;

import es.model.sgpm.types.IsUsuarioNfseType;
import es.model.sgpm.types.TpModeloCnhType;
import es.model.sgpm.types.TpSexoType;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PessoaFisicaModel extends PessoaModel {
	private String cpfOuCnpjFormatado;
	private List<PessoaCategoriaCnhModel> pessoaCategoriaCnhCollection;
	private List<PessoaSituacaoCnhModel> pessoaSituacaoCnhCollection;
	private List<SgpmPessoaEntidadeClasseModel> pessoaEntidadeClasseCollection;
	private Date dataNascimento;
	private TpSexoType tpSexo;
	private EstadoCivilModel estadoCivil;
	private FormacaoModel formacao;
	private String rg;
	private String dsRgEmissor;
	private String dsRgUf;
	private Date dtEmissaoRg;
	private String nrTituloEleitor;
	private String nrTituloEleitorDigito;
	private String nrTituloEleitorZona;
	private String nrTituloEleitorSecao;
	private String nrRegistroCnh;
	private Date dtValidadeCnh;
	private Date dtEmissaoCnh;
	private String email;
	private String celular;
	private String telefone;
	private String cpf;
	private String dataNascimentoFormatada;
	private Collection<Scp55PessoaTelefoneModel> pessoaTelefoneCollection;
	private Collection<Scp55PessoaEmailModel> pessoaEmailCollection;
	private boolean possuiCpf;
	private String digito;
	private Date dtPrimeiraCnh;
	private LogUfModel ufEmissaoTituloEleitor;
	private String fax;
	private TipoPessoaModel tipoPessoa;
	private IsUsuarioNfseType isUsuarioNfse;
	private TpModeloCnhType tpModeloCnh;
	private Date dtEmissaoTitEleitor;
	private String certificadoReservista;
	private String nomeSocial;
	private List enderecos;

	public String getCpfOuCnpjFormatado() {
		return cpfOuCnpjFormatado;
	}

	public void setEstadoCivil(EstadoCivilModel estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public void setFormacao(FormacaoModel formacao) {
		this.formacao = formacao;
	}

	public void setUfEmissaoTituloEleitor(LogUfModel ufEmissaoTituloEleitor) {
		this.ufEmissaoTituloEleitor = ufEmissaoTituloEleitor;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public List<PessoaCategoriaCnhModel> getPessoaCategoriaCnhCollection() {
		return pessoaCategoriaCnhCollection;
	}

	public List<PessoaSituacaoCnhModel> getPessoaSituacaoCnhCollection() {
		return pessoaSituacaoCnhCollection;
	}

	public List<SgpmPessoaEntidadeClasseModel> getPessoaEntidadeClasseCollection() {
		return pessoaEntidadeClasseCollection;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public TpSexoType getTpSexo() {
		return tpSexo;
	}

	public EstadoCivilModel getEstadoCivil() {
		return estadoCivil;
	}

	public FormacaoModel getFormacao() {
		return formacao;
	}

	public String getRg() {
		return rg;
	}

	public String getDsRgEmissor() {
		return dsRgEmissor;
	}

	public String getDsRgUf() {
		return dsRgUf;
	}

	public Date getDtEmissaoRg() {
		return dtEmissaoRg;
	}

	public String getNrTituloEleitor() {
		return nrTituloEleitor;
	}

	public String getNrTituloEleitorDigito() {
		return nrTituloEleitorDigito;
	}

	public String getNrTituloEleitorZona() {
		return nrTituloEleitorZona;
	}

	public String getNrTituloEleitorSecao() {
		return nrTituloEleitorSecao;
	}

	public String getNrRegistroCnh() {
		return nrRegistroCnh;
	}

	public Date getDtValidadeCnh() {
		return dtValidadeCnh;
	}

	public Date getDtEmissaoCnh() {
		return dtEmissaoCnh;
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

	public String getCpf() {
		return cpf;
	}

	public String getDataNascimentoFormatada() {
		return dataNascimentoFormatada;
	}

	public Collection<Scp55PessoaTelefoneModel> getPessoaTelefoneCollection() {
		return pessoaTelefoneCollection;
	}

	public Collection<Scp55PessoaEmailModel> getPessoaEmailCollection() {
		return pessoaEmailCollection;
	}

	public boolean isPossuiCpf() {
		return possuiCpf;
	}

	public Scp55PessoaEmailModel emailPrincipal() {
		throw new UnsupportedOperationException("GAP");
	}

	public PessoaModel getPessoa() {
		return this;
	}

	public String getDigito() {
		return digito;
	}

	public Integer getIdadeEm(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setTipoPessoa(TipoPessoaModel tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public void setPessoaTelefoneCollection(Collection<Scp55PessoaTelefoneModel> pessoaTelefoneCollection) {
		this.pessoaTelefoneCollection = pessoaTelefoneCollection;
	}

	public void setPessoaEmailCollection(Collection<Scp55PessoaEmailModel> pessoaEmailCollection) {
		this.pessoaEmailCollection = pessoaEmailCollection;
	}

	public Date getDtPrimeiraCnh() {
		return dtPrimeiraCnh;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public void setIsUsuarioNfse(IsUsuarioNfseType isUsuarioNfse) {
		this.isUsuarioNfse = isUsuarioNfse;
	}

	public void setTpModeloCnh(TpModeloCnhType tpModeloCnh) {
		this.tpModeloCnh = tpModeloCnh;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setTpSexo(TpSexoType tpSexo) {
		this.tpSexo = tpSexo;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public void setDtEmissaoRg(Date dtEmissaoRg) {
		this.dtEmissaoRg = dtEmissaoRg;
	}

	public void setDsRgEmissor(String dsRgEmissor) {
		this.dsRgEmissor = dsRgEmissor;
	}

	public void setDsRgUf(String dsRgUf) {
		this.dsRgUf = dsRgUf;
	}

	public void setNrTituloEleitor(String nrTituloEleitor) {
		this.nrTituloEleitor = nrTituloEleitor;
	}

	public void setNrTituloEleitorDigito(String nrTituloEleitorDigito) {
		this.nrTituloEleitorDigito = nrTituloEleitorDigito;
	}

	public void setNrTituloEleitorZona(String nrTituloEleitorZona) {
		this.nrTituloEleitorZona = nrTituloEleitorZona;
	}

	public void setNrTituloEleitorSecao(String nrTituloEleitorSecao) {
		this.nrTituloEleitorSecao = nrTituloEleitorSecao;
	}

	public void setDtEmissaoTitEleitor(Date dtEmissaoTitEleitor) {
		this.dtEmissaoTitEleitor = dtEmissaoTitEleitor;
	}

	public void setNrRegistroCnh(String nrRegistroCnh) {
		this.nrRegistroCnh = nrRegistroCnh;
	}

	public void setDtPrimeiraCnh(Date dtPrimeiraCnh) {
		this.dtPrimeiraCnh = dtPrimeiraCnh;
	}

	public void setDtEmissaoCnh(Date dtEmissaoCnh) {
		this.dtEmissaoCnh = dtEmissaoCnh;
	}

	public void setDtValidadeCnh(Date dtValidadeCnh) {
		this.dtValidadeCnh = dtValidadeCnh;
	}

	public void setCertificadoReservista(String certificadoReservista) {
		this.certificadoReservista = certificadoReservista;
	}

	public void setNomeSocial(String nomeSocial) {
		this.nomeSocial = nomeSocial;
	}

	public int obterIdadeEm(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setEnderecos(List enderecos) {
		this.enderecos = enderecos;
	}
}
