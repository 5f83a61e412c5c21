package es.model.sgpm.model;

import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.model.sgpm.types.IsUsuarioNfseType;
import es.model.sgpm.types.TpModeloCnhType;
import es.model.sgpm.types.TpSexoType;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's natural person (PESSOAFISICA, joined to PESSOA by
 * CODPESSOA): documents, birth, civil state, schooling, contacts and driving licence.
 */
@Entity
@Table(name = "PESSOAFISICA")
@PrimaryKeyJoinColumn(name = "CODPESSOA")
public class PessoaFisicaModel extends PessoaModel {
	private static final long serialVersionUID = 1L;

	private String cpf;

	private Date dataNascimento;

	@Enumerated(EnumType.ORDINAL)
	private TpSexoType tpSexo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODESTADOCIVIL")
	private EstadoCivilModel estadoCivil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODFORMACAO")
	private FormacaoModel formacao;

	private String rg;
	private String dsRgEmissor;
	private String dsRgUf;
	private Date dtEmissaoRg;

	private String nrTituloEleitor;
	private String nrTituloEleitorDigito;
	private String nrTituloEleitorZona;
	private String nrTituloEleitorSecao;
	private Date dtEmissaoTitEleitor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDUFTITULOELEITOR")
	private LogUfModel ufEmissaoTituloEleitor;

	private String nrRegistroCnh;
	private Date dtPrimeiraCnh;
	private Date dtEmissaoCnh;
	private Date dtValidadeCnh;

	@Enumerated(EnumType.ORDINAL)
	private TpModeloCnhType tpModeloCnh;

	private String email;
	private String telefone;
	private String celular;
	private String fax;

	@Enumerated(EnumType.ORDINAL)
	private IsUsuarioNfseType isUsuarioNfse;

	private String certificadoReservista;

	private String nomeSocial;

	@OneToMany(mappedBy = "pessoaFisica")
	private List<PessoaCategoriaCnhModel> pessoaCategoriaCnhCollection;

	@OneToMany(mappedBy = "pessoaFisica")
	private List<PessoaSituacaoCnhModel> pessoaSituacaoCnhCollection;

	@OneToMany(mappedBy = "pessoa")
	private List<SgpmPessoaEntidadeClasseModel> pessoaEntidadeClasseCollection;

	@OneToMany(mappedBy = "pessoa")
	private Collection<Scp55PessoaTelefoneModel> pessoaTelefoneCollection;

	@OneToMany(mappedBy = "pessoa")
	private Collection<Scp55PessoaEmailModel> pessoaEmailCollection;

	/** The CPF with its mask: 123.456.789-09. */
	public String getCpfOuCnpjFormatado() {
		return Formatter.maskForCpf(cpf);
	}

	public String getDataNascimentoFormatada() {
		return TreatDate.formatar(dataNascimento);
	}

	public boolean isPossuiCpf() {
		return !TreatString.isBlank(cpf);
	}

	/** The e-mail marked as main among the person's e-mails (null when none is). */
	public Scp55PessoaEmailModel emailPrincipal() {
		if (pessoaEmailCollection == null) {
			return null;
		}
		for (Scp55PessoaEmailModel email : pessoaEmailCollection) {
			if (Boolean.TRUE.equals(email.getEhPrincipal())) {
				return email;
			}
		}
		return null;
	}

	public PessoaModel getPessoa() {
		return this;
	}

	/** Whole years of age on the date (null without birth date). */
	public Integer getIdadeEm(Date date) {
		if (dataNascimento == null || date == null) {
			return null;
		}
		return obterIdadeEm(date);
	}

	/** Whole years of age on the date: the birthday itself counts. */
	public int obterIdadeEm(Date date) {
		Calendar nascimento = TreatDate.getCalendar(dataNascimento);
		Calendar referencia = TreatDate.getCalendar(date);
		int idade = referencia.get(Calendar.YEAR) - nascimento.get(Calendar.YEAR);
		int mesReferencia = referencia.get(Calendar.MONTH);
		int mesNascimento = nascimento.get(Calendar.MONTH);
		if (mesReferencia < mesNascimento || (mesReferencia == mesNascimento && referencia.get(Calendar.DAY_OF_MONTH) < nascimento.get(Calendar.DAY_OF_MONTH))) {
			idade--;
		}
		return idade;
	}

	public String getCpf() {
		return cpf;
	}

	/** The CPF is also the person's document in PESSOA. */
	public void setCpf(String cpf) {
		this.cpf = cpf;
		setCpfOuCnpj(cpf);
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public TpSexoType getTpSexo() {
		return tpSexo;
	}

	public void setTpSexo(TpSexoType tpSexo) {
		this.tpSexo = tpSexo;
	}

	public EstadoCivilModel getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(EstadoCivilModel estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public FormacaoModel getFormacao() {
		return formacao;
	}

	public void setFormacao(FormacaoModel formacao) {
		this.formacao = formacao;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public String getDsRgEmissor() {
		return dsRgEmissor;
	}

	public void setDsRgEmissor(String dsRgEmissor) {
		this.dsRgEmissor = dsRgEmissor;
	}

	public String getDsRgUf() {
		return dsRgUf;
	}

	public void setDsRgUf(String dsRgUf) {
		this.dsRgUf = dsRgUf;
	}

	public Date getDtEmissaoRg() {
		return dtEmissaoRg;
	}

	public void setDtEmissaoRg(Date dtEmissaoRg) {
		this.dtEmissaoRg = dtEmissaoRg;
	}

	public String getNrTituloEleitor() {
		return nrTituloEleitor;
	}

	public void setNrTituloEleitor(String nrTituloEleitor) {
		this.nrTituloEleitor = nrTituloEleitor;
	}

	public String getNrTituloEleitorDigito() {
		return nrTituloEleitorDigito;
	}

	public void setNrTituloEleitorDigito(String nrTituloEleitorDigito) {
		this.nrTituloEleitorDigito = nrTituloEleitorDigito;
	}

	public String getNrTituloEleitorZona() {
		return nrTituloEleitorZona;
	}

	public void setNrTituloEleitorZona(String nrTituloEleitorZona) {
		this.nrTituloEleitorZona = nrTituloEleitorZona;
	}

	public String getNrTituloEleitorSecao() {
		return nrTituloEleitorSecao;
	}

	public void setNrTituloEleitorSecao(String nrTituloEleitorSecao) {
		this.nrTituloEleitorSecao = nrTituloEleitorSecao;
	}

	public Date getDtEmissaoTitEleitor() {
		return dtEmissaoTitEleitor;
	}

	public void setDtEmissaoTitEleitor(Date dtEmissaoTitEleitor) {
		this.dtEmissaoTitEleitor = dtEmissaoTitEleitor;
	}

	public LogUfModel getUfEmissaoTituloEleitor() {
		return ufEmissaoTituloEleitor;
	}

	public void setUfEmissaoTituloEleitor(LogUfModel ufEmissaoTituloEleitor) {
		this.ufEmissaoTituloEleitor = ufEmissaoTituloEleitor;
	}

	public String getNrRegistroCnh() {
		return nrRegistroCnh;
	}

	public void setNrRegistroCnh(String nrRegistroCnh) {
		this.nrRegistroCnh = nrRegistroCnh;
	}

	public Date getDtPrimeiraCnh() {
		return dtPrimeiraCnh;
	}

	public void setDtPrimeiraCnh(Date dtPrimeiraCnh) {
		this.dtPrimeiraCnh = dtPrimeiraCnh;
	}

	public Date getDtEmissaoCnh() {
		return dtEmissaoCnh;
	}

	public void setDtEmissaoCnh(Date dtEmissaoCnh) {
		this.dtEmissaoCnh = dtEmissaoCnh;
	}

	public Date getDtValidadeCnh() {
		return dtValidadeCnh;
	}

	public void setDtValidadeCnh(Date dtValidadeCnh) {
		this.dtValidadeCnh = dtValidadeCnh;
	}

	public TpModeloCnhType getTpModeloCnh() {
		return tpModeloCnh;
	}

	public void setTpModeloCnh(TpModeloCnhType tpModeloCnh) {
		this.tpModeloCnh = tpModeloCnh;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public IsUsuarioNfseType getIsUsuarioNfse() {
		return isUsuarioNfse;
	}

	public void setIsUsuarioNfse(IsUsuarioNfseType isUsuarioNfse) {
		this.isUsuarioNfse = isUsuarioNfse;
	}

	public String getCertificadoReservista() {
		return certificadoReservista;
	}

	public void setCertificadoReservista(String certificadoReservista) {
		this.certificadoReservista = certificadoReservista;
	}

	public String getNomeSocial() {
		return nomeSocial;
	}

	public void setNomeSocial(String nomeSocial) {
		this.nomeSocial = nomeSocial;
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

	public Collection<Scp55PessoaTelefoneModel> getPessoaTelefoneCollection() {
		return pessoaTelefoneCollection;
	}

	public void setPessoaTelefoneCollection(Collection<Scp55PessoaTelefoneModel> pessoaTelefoneCollection) {
		this.pessoaTelefoneCollection = pessoaTelefoneCollection;
	}

	public Collection<Scp55PessoaEmailModel> getPessoaEmailCollection() {
		return pessoaEmailCollection;
	}

	public void setPessoaEmailCollection(Collection<Scp55PessoaEmailModel> pessoaEmailCollection) {
		this.pessoaEmailCollection = pessoaEmailCollection;
	}
}
