/*
 * Backs the listing form of integration records. It holds the select options for tipo envio,
 * status and sim/não, the ehEsMaster flag and one page of RegistroIntegracaoEsocialModelView rows.
 * The filter values tipoEnvio, status, exclusao and descricao are exposed by getters only. The
 * options, the flag and the page are set by the caller.
 */
package es.solbetra.controlador.esocial.registro;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.types.TpSimNaoType;
import java.util.List;

public class RegistroIntegracaoEsocialFormularioListagem {
	private List<OpcaoParaSelect> opcoesTipoEnvio;
	private List<OpcaoParaSelect> opcoesStatus;
	private List<OpcaoParaSelect> opcoesSimNao;
	/**
	 * A boxed Boolean, so it may be null as well as true or false. Callers must not unbox it
	 * without a null check.
	 */
	private Boolean ehEsMaster;
	/**
	 * Each row on the page comes from a SrhRegistroIntegracaoEsocialModel, since the view class
	 * has only that constructor.
	 */
	private Paginacao<RegistroIntegracaoEsocialModelView> paginacao;
	private TipoEnvioEsocialType tipoEnvio;
	private StatusIntegracaoEsocialType status;
	private TpSimNaoType exclusao;
	private String descricao;

	public TipoEnvioEsocialType getTipoEnvio() {
		return tipoEnvio;
	}

	public StatusIntegracaoEsocialType getStatus() {
		return status;
	}

	public TpSimNaoType getExclusao() {
		return exclusao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setOpcoesTipoEnvio(List<OpcaoParaSelect> opcoesTipoEnvio) {
		this.opcoesTipoEnvio = opcoesTipoEnvio;
	}

	public void setOpcoesStatus(List<OpcaoParaSelect> opcoesStatus) {
		this.opcoesStatus = opcoesStatus;
	}

	public void setOpcoesSimNao(List<OpcaoParaSelect> opcoesSimNao) {
		this.opcoesSimNao = opcoesSimNao;
	}

	public void setEhEsMaster(Boolean ehEsMaster) {
		this.ehEsMaster = ehEsMaster;
	}

	public void setPaginacao(Paginacao<RegistroIntegracaoEsocialModelView> paginacao) {
		this.paginacao = paginacao;
	}

	public List<OpcaoParaSelect> getOpcoesTipoEnvio() {
		return opcoesTipoEnvio;
	}

	public List<OpcaoParaSelect> getOpcoesStatus() {
		return opcoesStatus;
	}

	public List<OpcaoParaSelect> getOpcoesSimNao() {
		return opcoesSimNao;
	}

	public Boolean getEhEsMaster() {
		return ehEsMaster;
	}

	public Paginacao<RegistroIntegracaoEsocialModelView> getPaginacao() {
		return paginacao;
	}
}
