/*
 * Form object for a natural person's registration screen. It carries identity document data (RG,
 * voter title, CNH, CTPS, PIS/PASEP), birth and family data, and nested row lists for addresses,
 * e-mails, phones and council registrations. It has no logic beyond field access, and every value
 * is stored as given. Several values come paired with an informado flag; the flag and the value
 * are independent fields, so a reader must consult both. Messages for the screen travel in the
 * EsMensagens instance it holds.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

import es.brucutu.front.mensagem.EsMensagens;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.types.TpModeloCnhType;
import es.model.sgpm.types.TpSexoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpDeficienciaType;
import es.solbetra.types.TpNacionalidadeType;
import es.solbetra.types.TpPessoaFisicaCondicaoIngressoType;
import es.solbetra.types.TpPessoaFisicaTempoResidenciaType;
import es.solbetra.types.TpRacaType;
import es.solbetra.types.TpSanguineoType;
import es.solbetra.types.TpSimNaoType;
import java.util.Date;
import java.util.List;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEmailModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaEnderecoModelView;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview.PessoaTelefoneModelView;

public class PessoaFisicaFormulario {
	private TpSimNaoType autorizaNomeSocial;
	private String cpf;
	/**
	 * The four row lists (addresses, council registrations, e-mails and phones) have no initial
	 * value and stay null until assigned; each element of the address, e-mail and council lists
	 * carries its own TpActionType.
	 */
	private List<PessoaEnderecoModelView> listaEnderecos;
	/**
	 * Holds a single foreign address, kept apart from listaEnderecos; it is null when not
	 * assigned.
	 */
	private PessoaFisicaEnderecoExteriorModelView enderecoExterior;
	/**
	 * Starts as a fresh EsMensagens, so getEsMensagens is non-null on a new form; only
	 * setEsMensagens(null) can make it null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer codPessoa;
	private List<PessoaEntidadeConselhoClasseModelView> listPessoaEntidadeClasse;
	private TpRacaType tpRaca;
	private TpDeficienciaType tpDeficiencia;
	/**
	 * Each informado flag is a primitive boolean, false by default, that sits next to the value it
	 * refers to (here nrPisPasep). Nothing in the class keeps a flag and its value in step, so a
	 * set value with a false flag, or the reverse, is possible.
	 */
	private boolean informadoNrPisPasep;
	private String nrPisPasep;
	private boolean informadoNrCarteiraTrabalho;
	private String nrCarteiraTrabalho;
	private boolean informadoNrCarteiraTrabalhoSerie;
	private String nrCarteiraTrabalhoSerie;
	private boolean informadoDsCarteiraTrabalhoUf;
	private String dsCarteiraTrabalhoUf;
	/**
	 * Unlike the other pairs, this flag is separated from its value, codCidadeNascimento, by the
	 * parent and blood-type fields.
	 */
	private boolean informadoCodCidadeNascimento;
	private boolean informadoNmPai;
	private String nmPai;
	private boolean informadoNmMae;
	private String nmMae;
	private boolean informadoTpSanguineo;
	private TpSanguineoType tpSanguineo;
	private Integer codCidadeNascimento;
	private List<PessoaEmailModelView> emails;
	private List<PessoaTelefoneModelView> listTelefones;
	private String nome;
	private Date dataNascimento;
	private TpSexoType tpSexo;
	private Integer codEstadoCivil;
	private Date dataCasamento;
	private Integer codFormacao;
	/**
	 * The single email, celular and telefone strings exist alongside the emails and listTelefones
	 * lists; the class does not derive one from the other.
	 */
	private String email;
	private String celular;
	private String telefone;
	private String rg;
	private Date dtEmissaoRg;
	private String dsRgEmissor;
	private String dsRgUf;
	private String nrTituloEleitor;
	private String nrTituloEleitorDigito;
	private String nrTituloEleitorZona;
	private String nrTituloEleitorSecao;
	private Date dtEmissaoTituloEleitor;
	/**
	 * idUfTituloEleitor is an Integer id, while dsRgUf and dsCarteiraTrabalhoUf are text, so the
	 * UF fields are not interchangeable.
	 */
	private Integer idUfTituloEleitor;
	private String nrRegistroCnh;
	private Date dtPrimeiraCnh;
	private Date dtEmissaoCnh;
	private Date dtValidadeCnh;
	private TpModeloCnhType tpModeloCnh;
	/**
	 * The birth place is held twice, as ufCidadeNascimento text and as the codCidadeNascimento
	 * code, and each is stored independently.
	 */
	private String ufCidadeNascimento;
	private String certificadoReservista;
	private TpNacionalidadeType tipoNacionalidade;
	private Date dataExpCtps;
	private TpSimNaoType tipoCotaDeficiencia;
	private TpPessoaFisicaTempoResidenciaType tipoTempoResidencia;
	private TpPessoaFisicaCondicaoIngressoType tipoCondicaoIngresso;
	private String nmSocial;
	/**
	 * This is the flag for dataExpCtps, declared apart from its value at the end of the field
	 * list.
	 */
	private boolean informadoDataExpCtps;
	private SrhPessoaFisicaModel srhPessoaFisica;
	private PessoaFisicaModel pessoaFisica;

	/**
	 * Because this is a TpSimNaoType rather than a boolean, it is null when never set, in addition
	 * to any TpSimNaoType value.
	 */
	public TpSimNaoType getAutorizaNomeSocial() {
		return autorizaNomeSocial;
	}

	public void setSrhPessoaFisica(SrhPessoaFisicaModel srhPessoaFisica) {
		this.srhPessoaFisica = srhPessoaFisica;
	}

	public void setPessoaFisica(PessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	/**
	 * Returns the list itself, not a copy, so changes made through the returned reference alter
	 * this form; the same holds for the other list getters.
	 */
	public List<PessoaEnderecoModelView> getListaEnderecos() {
		return listaEnderecos;
	}

	public PessoaFisicaEnderecoExteriorModelView getEnderecoExterior() {
		return enderecoExterior;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public List<PessoaEntidadeConselhoClasseModelView> getListPessoaEntidadeClasse() {
		return listPessoaEntidadeClasse;
	}

	public TpRacaType getTpRaca() {
		return tpRaca;
	}

	public TpDeficienciaType getTpDeficiencia() {
		return tpDeficiencia;
	}

	/**
	 * The value from getNrPisPasep is kept even when this flag is false, because the class never
	 * clears it.
	 */
	public boolean isInformadoNrPisPasep() {
		return informadoNrPisPasep;
	}

	public String getNrPisPasep() {
		return nrPisPasep;
	}

	public boolean isInformadoNrCarteiraTrabalho() {
		return informadoNrCarteiraTrabalho;
	}

	public String getNrCarteiraTrabalho() {
		return nrCarteiraTrabalho;
	}

	public boolean isInformadoNrCarteiraTrabalhoSerie() {
		return informadoNrCarteiraTrabalhoSerie;
	}

	public String getNrCarteiraTrabalhoSerie() {
		return nrCarteiraTrabalhoSerie;
	}

	public boolean isInformadoDsCarteiraTrabalhoUf() {
		return informadoDsCarteiraTrabalhoUf;
	}

	public String getDsCarteiraTrabalhoUf() {
		return dsCarteiraTrabalhoUf;
	}

	public boolean isInformadoCodCidadeNascimento() {
		return informadoCodCidadeNascimento;
	}

	public boolean isInformadoNmPai() {
		return informadoNmPai;
	}

	public String getNmPai() {
		return nmPai;
	}

	public boolean isInformadoNmMae() {
		return informadoNmMae;
	}

	public String getNmMae() {
		return nmMae;
	}

	public boolean isInformadoTpSanguineo() {
		return informadoTpSanguineo;
	}

	public TpSanguineoType getTpSanguineo() {
		return tpSanguineo;
	}

	public Integer getCodCidadeNascimento() {
		return codCidadeNascimento;
	}

	public List<PessoaEmailModelView> getEmails() {
		return emails;
	}

	public List<PessoaTelefoneModelView> getListTelefones() {
		return listTelefones;
	}

	public String getNome() {
		return nome;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public TpSexoType getTpSexo() {
		return tpSexo;
	}

	public Integer getCodEstadoCivil() {
		return codEstadoCivil;
	}

	public Date getDataCasamento() {
		return dataCasamento;
	}

	public Integer getCodFormacao() {
		return codFormacao;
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

	public String getRg() {
		return rg;
	}

	public Date getDtEmissaoRg() {
		return dtEmissaoRg;
	}

	public String getDsRgEmissor() {
		return dsRgEmissor;
	}

	public String getDsRgUf() {
		return dsRgUf;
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

	public Date getDtEmissaoTituloEleitor() {
		return dtEmissaoTituloEleitor;
	}

	public Integer getIdUfTituloEleitor() {
		return idUfTituloEleitor;
	}

	public String getNrRegistroCnh() {
		return nrRegistroCnh;
	}

	public Date getDtPrimeiraCnh() {
		return dtPrimeiraCnh;
	}

	public Date getDtEmissaoCnh() {
		return dtEmissaoCnh;
	}

	public Date getDtValidadeCnh() {
		return dtValidadeCnh;
	}

	public TpModeloCnhType getTpModeloCnh() {
		return tpModeloCnh;
	}

	public String getUfCidadeNascimento() {
		return ufCidadeNascimento;
	}

	public String getCertificadoReservista() {
		return certificadoReservista;
	}

	public TpNacionalidadeType getTipoNacionalidade() {
		return tipoNacionalidade;
	}

	public Date getDataExpCtps() {
		return dataExpCtps;
	}

	public TpSimNaoType getTipoCotaDeficiencia() {
		return tipoCotaDeficiencia;
	}

	public TpPessoaFisicaTempoResidenciaType getTipoTempoResidencia() {
		return tipoTempoResidencia;
	}

	public TpPessoaFisicaCondicaoIngressoType getTipoCondicaoIngresso() {
		return tipoCondicaoIngresso;
	}

	public String getNmSocial() {
		return nmSocial;
	}

	public boolean isInformadoDataExpCtps() {
		return informadoDataExpCtps;
	}

	/**
	 * Along with setCodPessoa, this is one of the few setters for form values; most fields are
	 * only read through getters.
	 */
	public void setAutorizaNomeSocial(TpSimNaoType autorizaNomeSocial) {
		this.autorizaNomeSocial = autorizaNomeSocial;
	}
}
