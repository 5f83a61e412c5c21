package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

import es.brucutu.front.mensagem.EsMensagens;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.types.TpModeloCnhType;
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
import modelview.PessoaEmailModelView;
import modelview.PessoaEnderecoModelView;
import modelview.PessoaTelefoneModelView;

public class PessoaFisicaFormulario {
	private TpSimNaoType autorizaNomeSocial;
	private String cpf;
	private List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEnderecoModelView> listaEnderecos;
	private es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaEnderecoExteriorModelView enderecoExterior;
	private EsMensagens esMensagens;
	private Integer codPessoa;
	private List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEntidadeConselhoClasseModelView> listPessoaEntidadeClasse;
	private TpRacaType tpRaca;
	private TpDeficienciaType tpDeficiencia;
	private boolean informadoNrPisPasep;
	private String nrPisPasep;
	private boolean informadoNrCarteiraTrabalho;
	private String nrCarteiraTrabalho;
	private boolean informadoNrCarteiraTrabalhoSerie;
	private String nrCarteiraTrabalhoSerie;
	private boolean informadoDsCarteiraTrabalhoUf;
	private String dsCarteiraTrabalhoUf;
	private boolean informadoCodCidadeNascimento;
	private boolean informadoNmPai;
	private String nmPai;
	private boolean informadoNmMae;
	private String nmMae;
	private boolean informadoTpSanguineo;
	private TpSanguineoType tpSanguineo;
	private Integer codCidadeNascimento;
	private List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEmailModelView> emails;
	private List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaTelefoneModelView> listTelefones;
	private String nome;
	private Object dataNascimento;
	private Object tpSexo;
	private Object codEstadoCivil;
	private Date dataCasamento;
	private Object codFormacao;
	private String email;
	private String celular;
	private String telefone;
	private Object rg;
	private Object dtEmissaoRg;
	private Object dsRgEmissor;
	private Object dsRgUf;
	private Object nrTituloEleitor;
	private Object nrTituloEleitorDigito;
	private Object nrTituloEleitorZona;
	private Object nrTituloEleitorSecao;
	private Object dtEmissaoTituloEleitor;
	private Integer idUfTituloEleitor;
	private Object nrRegistroCnh;
	private Object dtPrimeiraCnh;
	private Object dtEmissaoCnh;
	private Object dtValidadeCnh;
	private TpModeloCnhType tpModeloCnh;
	private Object ufCidadeNascimento;
	private Object certificadoReservista;
	private TpNacionalidadeType tipoNacionalidade;
	private Date dataExpCtps;
	private TpSimNaoType tipoCotaDeficiencia;
	private TpPessoaFisicaTempoResidenciaType tipoTempoResidencia;
	private TpPessoaFisicaCondicaoIngressoType tipoCondicaoIngresso;
	private Object nmSocial;
	private boolean informadoDataExpCtps;
	private SrhPessoaFisicaModel srhPessoaFisica;
	private PessoaFisicaModel pessoaFisica;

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

	public List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEnderecoModelView> getListaEnderecos() {
		return listaEnderecos;
	}

	public es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaEnderecoExteriorModelView getEnderecoExterior() {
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

	public List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEntidadeConselhoClasseModelView> getListPessoaEntidadeClasse() {
		return listPessoaEntidadeClasse;
	}

	public TpRacaType getTpRaca() {
		return tpRaca;
	}

	public TpDeficienciaType getTpDeficiencia() {
		return tpDeficiencia;
	}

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

	public List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaEmailModelView> getEmails() {
		return emails;
	}

	public List<es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaTelefoneModelView> getListTelefones() {
		return listTelefones;
	}

	public String getNome() {
		return nome;
	}

	public Object getDataNascimento() {
		return dataNascimento;
	}

	public Object getTpSexo() {
		return tpSexo;
	}

	public Object getCodEstadoCivil() {
		return codEstadoCivil;
	}

	public Date getDataCasamento() {
		return dataCasamento;
	}

	public Object getCodFormacao() {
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

	public Object getRg() {
		return rg;
	}

	public Object getDtEmissaoRg() {
		return dtEmissaoRg;
	}

	public Object getDsRgEmissor() {
		return dsRgEmissor;
	}

	public Object getDsRgUf() {
		return dsRgUf;
	}

	public Object getNrTituloEleitor() {
		return nrTituloEleitor;
	}

	public Object getNrTituloEleitorDigito() {
		return nrTituloEleitorDigito;
	}

	public Object getNrTituloEleitorZona() {
		return nrTituloEleitorZona;
	}

	public Object getNrTituloEleitorSecao() {
		return nrTituloEleitorSecao;
	}

	public Object getDtEmissaoTituloEleitor() {
		return dtEmissaoTituloEleitor;
	}

	public Integer getIdUfTituloEleitor() {
		return idUfTituloEleitor;
	}

	public Object getNrRegistroCnh() {
		return nrRegistroCnh;
	}

	public Object getDtPrimeiraCnh() {
		return dtPrimeiraCnh;
	}

	public Object getDtEmissaoCnh() {
		return dtEmissaoCnh;
	}

	public Object getDtValidadeCnh() {
		return dtValidadeCnh;
	}

	public TpModeloCnhType getTpModeloCnh() {
		return tpModeloCnh;
	}

	public Object getUfCidadeNascimento() {
		return ufCidadeNascimento;
	}

	public Object getCertificadoReservista() {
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

	public Object getNmSocial() {
		return nmSocial;
	}

	public boolean isInformadoDataExpCtps() {
		return informadoDataExpCtps;
	}

	public void setAutorizaNomeSocial(TpSimNaoType autorizaNomeSocial) {
		this.autorizaNomeSocial = autorizaNomeSocial;
	}
}
