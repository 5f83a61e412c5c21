package es.solbetra.model;

import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpSimNaoType;
import java.util.List;

public class SrhConfiguracaoAvancoSalarialModel {
	private TpDataBaseType tipoDataAvancoSalarial;
	private Boolean concedeAvancoNaDataDeEfetivacao;
	private Object idConfiguracaoAvancoSalarial;
	private TpSimNaoType validarSomenteTipoAvancoSalarialSelecionado;
	private Integer quantidadeNiveisAvancar;
	private Integer intervaloDeAnos;
	private TpSimNaoType funcaoConfianca;
	private Integer qtdeDiasProrrogafuncaoConf;
	private Integer perdeConfiguracaoAfastamento;
	private List<SrhConfiguracaoAvancoSalarialTipoAfastamentoModel> listaTipoAfastamentoModel;
	private List<SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel> listaTiposAfastamentoQuantidadeDias;
	private List<SrhConfiguracaoAvancoSalarialTipoOutrosModel> listaTipoOutros;
	private Integer prorrogaConfiguracaoAfastamento;
	private String descricao;
	private TpAvancoNivelSalarialType tipoAvancoSalarial;
	private SrhCompetenciaModel competenciaCongelaIni;
	private SrhCompetenciaModel competenciaCongelaFim;
	private TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo;

	public TpDataBaseType getTipoDataAvancoSalarial() {
		return tipoDataAvancoSalarial;
	}

	public Boolean getConcedeAvancoNaDataDeEfetivacao() {
		return concedeAvancoNaDataDeEfetivacao;
	}

	public Object getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public TpSimNaoType getValidarSomenteTipoAvancoSalarialSelecionado() {
		return validarSomenteTipoAvancoSalarialSelecionado;
	}

	public Integer getQuantidadeNiveisAvancar() {
		return quantidadeNiveisAvancar;
	}

	public Integer getIntervaloDeAnos() {
		return intervaloDeAnos;
	}

	public TpSimNaoType getFuncaoConfianca() {
		return funcaoConfianca;
	}

	public Integer getQtdeDiasProrrogafuncaoConf() {
		return qtdeDiasProrrogafuncaoConf;
	}

	public Integer getPerdeConfiguracaoAfastamento() {
		return perdeConfiguracaoAfastamento;
	}

	public List<SrhConfiguracaoAvancoSalarialTipoAfastamentoModel> getListaTipoAfastamentoModel() {
		return listaTipoAfastamentoModel;
	}

	public List<SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel> getListaTiposAfastamentoQuantidadeDias() {
		return listaTiposAfastamentoQuantidadeDias;
	}

	public List<SrhConfiguracaoAvancoSalarialTipoOutrosModel> getListaTipoOutros() {
		return listaTipoOutros;
	}

	public Integer getProrrogaConfiguracaoAfastamento() {
		return prorrogaConfiguracaoAfastamento;
	}

	public String getDescricao() {
		return descricao;
	}

	public TpAvancoNivelSalarialType getTipoAvancoSalarial() {
		return tipoAvancoSalarial;
	}

	public SrhCompetenciaModel getCompetenciaCongelaIni() {
		return competenciaCongelaIni;
	}

	public SrhCompetenciaModel getCompetenciaCongelaFim() {
		return competenciaCongelaFim;
	}

	public TpLeiCongelamentoPeriodoBeneficiosType getTipoLeiCongelamentoPeriodo() {
		return tipoLeiCongelamentoPeriodo;
	}

	public void setIdConfiguracaoAvancoSalarial(Object idConfiguracaoAvancoSalarial) {
		this.idConfiguracaoAvancoSalarial = idConfiguracaoAvancoSalarial;
	}
}
