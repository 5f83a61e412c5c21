package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TpSituacaoServidorSiapType;
import java.util.Date;

public class PensionistaCadastroModelView extends PessoaPublicaCadastroModelView {
	private Object situacaoBeneficio;
	private TipoEsocialTipoBeneficioType tipoBeneficio;
	private Object esocialTipoPensaoMorte;
	private String descricaoTipoBeneficiario;
	private Object indicadorDeterminacaoJudicial;
	private Object tpDepInstPensao;
	private String descrDepInstPensao;
	private TpSituacaoServidorSiapType tpSituacaoServidorSiap;
	private Date dtInicioPagamento;
	private Object valorPensao;
	private Object idCondicaoDependenciaPensio;
	private Object percBeneficio;
	private Integer exercicioProcessoAdmissao;
	private Object matriculaServidorOriginadorEquiplano;
	private Object nomeServidorOriginador;
	private Object cpfServidorOriginador;
	private Object dtNascimentoServidorOriginador;
	private Object codEntidadeTce;
	private Object tipoIdentificacaoServidor;
	private Object tpRepresentanteLegal;
	private boolean semMatriculaOriginador;
	private String matriculaServidorOriginador;
	private Object suspenderBeneficio;
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;
	private String descricaoMotivoSuspensao;
	private Object tpBeneficio;
	private Object paridade;
	private Object dtInicioMolestia;
	private Object dtFinalMolestia;
	private Object tpPensaoMorte;
	private Object numeroProcessoAdmissao;
	private Object idGrupoReajuste;
	private String anotacao;
	private Date dataIngressoServicoPublico;
	private Object codPessoaServidorOriginador;
	private Object dataFalecimntoServidor;
	private Integer codPessoaJuridicaOrigem;

	public Object getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public TipoEsocialTipoBeneficioType getTipoBeneficio() {
		return tipoBeneficio;
	}

	public Object getEsocialTipoPensaoMorte() {
		return esocialTipoPensaoMorte;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public Object getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public Object getTpDepInstPensao() {
		return tpDepInstPensao;
	}

	public String getDescrDepInstPensao() {
		return descrDepInstPensao;
	}

	public TpSituacaoServidorSiapType getTpSituacaoServidorSiap() {
		return tpSituacaoServidorSiap;
	}

	public Date getDtInicioPagamento() {
		return dtInicioPagamento;
	}

	public Object getValorPensao() {
		return valorPensao;
	}

	public Object getIdCondicaoDependenciaPensio() {
		return idCondicaoDependenciaPensio;
	}

	public Object getPercBeneficio() {
		return percBeneficio;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public Object getMatriculaServidorOriginadorEquiplano() {
		return matriculaServidorOriginadorEquiplano;
	}

	public Object getNomeServidorOriginador() {
		return nomeServidorOriginador;
	}

	public Object getCpfServidorOriginador() {
		return cpfServidorOriginador;
	}

	public Object getDtNascimentoServidorOriginador() {
		return dtNascimentoServidorOriginador;
	}

	public Object getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public Object getTipoIdentificacaoServidor() {
		return tipoIdentificacaoServidor;
	}

	public Object getTpRepresentanteLegal() {
		return tpRepresentanteLegal;
	}

	public boolean isSemMatriculaOriginador() {
		return semMatriculaOriginador;
	}

	public String getMatriculaServidorOriginador() {
		return matriculaServidorOriginador;
	}

	public Object getSuspenderBeneficio() {
		return suspenderBeneficio;
	}

	public MotivoSuspensaoBeneficioEsocialType getMotivoSuspensaoBeneficio() {
		return motivoSuspensaoBeneficio;
	}

	public String getDescricaoMotivoSuspensao() {
		return descricaoMotivoSuspensao;
	}

	public Object getTpBeneficio() {
		return tpBeneficio;
	}

	public Object isParidade() {
		return paridade;
	}

	public Object getDtInicioMolestia() {
		return dtInicioMolestia;
	}

	public Object getDtFinalMolestia() {
		return dtFinalMolestia;
	}

	public Object getTpPensaoMorte() {
		return tpPensaoMorte;
	}

	public Object getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Object getIdGrupoReajuste() {
		return idGrupoReajuste;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public Date getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public Object getCodPessoaServidorOriginador() {
		return codPessoaServidorOriginador;
	}

	public Object getDataFalecimntoServidor() {
		return dataFalecimntoServidor;
	}

	public Integer getCodPessoaJuridicaOrigem() {
		return codPessoaJuridicaOrigem;
	}
}
