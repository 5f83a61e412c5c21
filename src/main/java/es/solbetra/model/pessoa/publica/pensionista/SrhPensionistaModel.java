package es.solbetra.model.pessoa.publica.pensionista;

import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.model.SrhCondicaoDependenciaPensionistaModel;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TpEsocialTipoPensaoMorteType;
import es.solbetra.types.TpIndicadorDeterminacaoJudicialType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoBeneficioType;
import java.util.Date;
import java.util.List;

public class SrhPensionistaModel extends SrhPessoaPublicaModel {
	private PessoaFisicaModel originadorPensao;
	private List terminosPensoes;
	private SrhTerminoPensaoModel terminoPensaoAtivo;
	private List<SrhPensionistaValorModel> valores;
	private Date dataInicioMolestiaGrave;
	private Date dataFimMolestiaGrave;
	private SrhTerminoPensaoModel ultimoTerminoPensao;
	private String matriculaServidorOriginador;
	private String nomeServidor;
	private String cpfServidor;
	private TpSituacaoBeneficioType situacaoBeneficio;
	private TipoEsocialTipoBeneficioType tipoBeneficio;
	private String descricaoTipoBeneficiario;
	private TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial;
	private TpEsocialTipoPensaoMorteType esocialTipoPensaoMorte;
	private Date dtInicioPensao;
	private boolean possuiTerminoPensao;
	private Integer numeroProcessoAdmissao;
	private Integer exercicioProcessoAdmissao;
	private SrhPessoaJuridicaModel pessoaJuridicaOrigem;
	private String descrDepInstPensao;
	private SrhCondicaoDependenciaPensionistaModel condicaoDependencia;
	private Object vlPensao;
	private Object tpBeneficioPensao;
	private Object percentualBeneficio;
	private Object paridade;
	private Object tpPensaoMorte;
	private Object matriculaServidorOriginadorEquiplano;
	private Object dataFalecimentoServidor;
	private Object dataNascimentoServidor;
	private Object tipoIdentificacaoServidor;
	private Integer codEntidadeTce;
	private Object tpRepresentanteLegal;
	private TpSimNaoType suspenderBeneficio;
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;
	private String descricaoMotivoSuspensao;
	private Object tpDepInstPensao;

	public PessoaFisicaModel getOriginadorPensao() {
		return originadorPensao;
	}

	public List getTerminosPensoes() {
		return terminosPensoes;
	}

	public SrhTerminoPensaoModel getTerminoPensaoAtivo() {
		return terminoPensaoAtivo;
	}

	public void setTerminosPensoes(List terminosPensoes) {
		this.terminosPensoes = terminosPensoes;
	}

	public List<SrhPensionistaValorModel> getValores() {
		return valores;
	}

	public Date getDataInicioMolestiaGrave() {
		return dataInicioMolestiaGrave;
	}

	public Date getDataFimMolestiaGrave() {
		return dataFimMolestiaGrave;
	}

	public SrhTerminoPensaoModel getUltimoTerminoPensao() {
		return ultimoTerminoPensao;
	}

	public String getMatriculaServidorOriginador() {
		return matriculaServidorOriginador;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}

	public String getCpfServidor() {
		return cpfServidor;
	}

	public TpSituacaoBeneficioType getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public TipoEsocialTipoBeneficioType getTipoBeneficio() {
		return tipoBeneficio;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public TpIndicadorDeterminacaoJudicialType getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public TpEsocialTipoPensaoMorteType getEsocialTipoPensaoMorte() {
		return esocialTipoPensaoMorte;
	}

	public void setOriginadorPensao(PessoaFisicaModel originadorPensao) {
		this.originadorPensao = originadorPensao;
	}

	public void setPessoaJuridicaOrigem(SrhPessoaJuridicaModel pessoaJuridicaOrigem) {
		this.pessoaJuridicaOrigem = pessoaJuridicaOrigem;
	}

	public void setDescrDepInstPensao(String descrDepInstPensao) {
		this.descrDepInstPensao = descrDepInstPensao;
	}

	public void setCondicaoDependencia(SrhCondicaoDependenciaPensionistaModel condicaoDependencia) {
		this.condicaoDependencia = condicaoDependencia;
	}

	public Date getDtInicioPensao() {
		return dtInicioPensao;
	}

	public boolean isPossuiTerminoPensao() {
		return possuiTerminoPensao;
	}

	public void setDtInicioPensao(Date dtInicioPensao) {
		this.dtInicioPensao = dtInicioPensao;
	}

	public void setVlPensao(Object vlPensao) {
		this.vlPensao = vlPensao;
	}

	public void setTpBeneficioPensao(Object tpBeneficioPensao) {
		this.tpBeneficioPensao = tpBeneficioPensao;
	}

	public void setPercentualBeneficio(Object percentualBeneficio) {
		this.percentualBeneficio = percentualBeneficio;
	}

	public void setParidade(Object paridade) {
		this.paridade = paridade;
	}

	public void setDataInicioMolestiaGrave(Date dataInicioMolestiaGrave) {
		this.dataInicioMolestiaGrave = dataInicioMolestiaGrave;
	}

	public void setDataFimMolestiaGrave(Date dataFimMolestiaGrave) {
		this.dataFimMolestiaGrave = dataFimMolestiaGrave;
	}

	public void setTpPensaoMorte(Object tpPensaoMorte) {
		this.tpPensaoMorte = tpPensaoMorte;
	}

	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	public void setNomeServidor(String nomeServidor) {
		this.nomeServidor = nomeServidor;
	}

	public void setMatriculaServidorOriginadorEquiplano(Object matriculaServidorOriginadorEquiplano) {
		this.matriculaServidorOriginadorEquiplano = matriculaServidorOriginadorEquiplano;
	}

	public void setCpfServidor(String cpfServidor) {
		this.cpfServidor = cpfServidor;
	}

	public void setMatriculaServidorOriginador(String matriculaServidorOriginador) {
		this.matriculaServidorOriginador = matriculaServidorOriginador;
	}

	public void setDataFalecimentoServidor(Object dataFalecimentoServidor) {
		this.dataFalecimentoServidor = dataFalecimentoServidor;
	}

	public void setDataNascimentoServidor(Object dataNascimentoServidor) {
		this.dataNascimentoServidor = dataNascimentoServidor;
	}

	public void setTipoIdentificacaoServidor(Object tipoIdentificacaoServidor) {
		this.tipoIdentificacaoServidor = tipoIdentificacaoServidor;
	}

	public void setCodEntidadeTce(Integer codEntidadeTce) {
		this.codEntidadeTce = codEntidadeTce;
	}

	public void setTpRepresentanteLegal(Object tpRepresentanteLegal) {
		this.tpRepresentanteLegal = tpRepresentanteLegal;
	}

	public void setSituacaoBeneficio(TpSituacaoBeneficioType situacaoBeneficio) {
		this.situacaoBeneficio = situacaoBeneficio;
	}

	public void setTipoBeneficio(TipoEsocialTipoBeneficioType tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	public void setDescricaoTipoBeneficiario(String descricaoTipoBeneficiario) {
		this.descricaoTipoBeneficiario = descricaoTipoBeneficiario;
	}

	public void setIndicadorDeterminacaoJudicial(TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial) {
		this.indicadorDeterminacaoJudicial = indicadorDeterminacaoJudicial;
	}

	public void setEsocialTipoPensaoMorte(TpEsocialTipoPensaoMorteType esocialTipoPensaoMorte) {
		this.esocialTipoPensaoMorte = esocialTipoPensaoMorte;
	}

	public void setSuspenderBeneficio(TpSimNaoType suspenderBeneficio) {
		this.suspenderBeneficio = suspenderBeneficio;
	}

	public void setMotivoSuspensaoBeneficio(MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio) {
		this.motivoSuspensaoBeneficio = motivoSuspensaoBeneficio;
	}

	public void setDescricaoMotivoSuspensao(String descricaoMotivoSuspensao) {
		this.descricaoMotivoSuspensao = descricaoMotivoSuspensao;
	}

	public void setTpDepInstPensao(Object tpDepInstPensao) {
		this.tpDepInstPensao = tpDepInstPensao;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}
}
