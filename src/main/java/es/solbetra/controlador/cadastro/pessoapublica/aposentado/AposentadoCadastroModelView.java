package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TpMagisterioType;
import java.util.Date;

public class AposentadoCadastroModelView extends PessoaPublicaCadastroModelView {
	private Object codEntidadeTce;
	private Object dtInicioMolestiaGrave;
	private Object dtFinalMolestiaGrave;
	private Object codigoCargo;
	private Object descricaoCargo;
	private Object descricaoNivelSalarial;
	private Object servidorDataIngressoEntidade;
	private Date dtInicioPagamento;
	private Object percAposentadoria;
	private Object valorAposentadoria;
	private Object numeroProcessoAdmissao;
	private Integer exercicioProcessoAdmissao;
	private Object idGrupoReajuste;
	private Object valorMensalCompensacaoPrevidencia;
	private String anotacao;
	private Date dataIngressoServicoPublico;
	private Object tipoPopulacaoCoberta;
	private Object tipoBeneficiario;
	private Object tpBeneficioAposentadoria;
	private Object idCargoSiprev;
	private TpMagisterioType tpMagisterio;
	private Object situacaoBeneficio;
	private TipoEsocialTipoBeneficioType tipoBeneficio;
	private String descricaoTipoBeneficiario;
	private Object indicadorDeterminacaoJudicial;
	private String matriculaServidorOriginador;
	private Object matriculaServidorOriginadorEquiplano;
	private Integer codPessoaJuridicaOrigem;
	private Object suspenderBeneficio;
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;
	private String descricaoMotivoSuspensao;
	private boolean paridade;
	private Object idTipoAposentadoria;

	public Object getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public Object getDtInicioMolestiaGrave() {
		return dtInicioMolestiaGrave;
	}

	public Object getDtFinalMolestiaGrave() {
		return dtFinalMolestiaGrave;
	}

	public Object getCodigoCargo() {
		return codigoCargo;
	}

	public Object getDescricaoCargo() {
		return descricaoCargo;
	}

	public Object getDescricaoNivelSalarial() {
		return descricaoNivelSalarial;
	}

	public Object getServidorDataIngressoEntidade() {
		return servidorDataIngressoEntidade;
	}

	public Date getDtInicioPagamento() {
		return dtInicioPagamento;
	}

	public Object getPercAposentadoria() {
		return percAposentadoria;
	}

	public Object getValorAposentadoria() {
		return valorAposentadoria;
	}

	public Object getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public Object getIdGrupoReajuste() {
		return idGrupoReajuste;
	}

	public Object getValorMensalCompensacaoPrevidencia() {
		return valorMensalCompensacaoPrevidencia;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public Date getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public Object getTipoPopulacaoCoberta() {
		return tipoPopulacaoCoberta;
	}

	public Object getTipoBeneficiario() {
		return tipoBeneficiario;
	}

	public Object getTpBeneficioAposentadoria() {
		return tpBeneficioAposentadoria;
	}

	public Object getIdCargoSiprev() {
		return idCargoSiprev;
	}

	public TpMagisterioType getTpMagisterio() {
		return tpMagisterio;
	}

	public Object getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public TipoEsocialTipoBeneficioType getTipoBeneficio() {
		return tipoBeneficio;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public Object getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public String getMatriculaServidorOriginador() {
		return matriculaServidorOriginador;
	}

	public Object getMatriculaServidorOriginadorEquiplano() {
		return matriculaServidorOriginadorEquiplano;
	}

	public Integer getCodPessoaJuridicaOrigem() {
		return codPessoaJuridicaOrigem;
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

	public boolean isParidade() {
		return paridade;
	}

	public Object getIdTipoAposentadoria() {
		return idTipoAposentadoria;
	}
}
