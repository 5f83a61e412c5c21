package es.solbetra.model;

import es.solbetra.types.TpDataBaseType;
import java.util.List;

public class SrhConfiguracaoAvancoSalarialModel {
	private TpDataBaseType tipoDataAvancoSalarial;
	private Boolean concedeAvancoNaDataDeEfetivacao;
	private Object idConfiguracaoAvancoSalarial;
	private Object validarSomenteTipoAvancoSalarialSelecionado;
	private Integer quantidadeNiveisAvancar;
	private Integer intervaloDeAnos;
	private Object funcaoConfianca;
	private Integer qtdeDiasProrrogafuncaoConf;
	private Integer perdeConfiguracaoAfastamento;
	private List<SrhConfiguracaoAvancoSalarialTipoAfastamentoModel> listaTipoAfastamentoModel;
	private List<SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel> listaTiposAfastamentoQuantidadeDias;
	private List<SrhConfiguracaoAvancoSalarialTipoOutrosModel> listaTipoOutros;
	private Integer prorrogaConfiguracaoAfastamento;
	private Object descricao;
	private Object tipoAvancoSalarial;
	private SrhCompetenciaModel competenciaCongelaIni;
	private SrhCompetenciaModel competenciaCongelaFim;
	private Object tipoLeiCongelamentoPeriodo;

	public TpDataBaseType getTipoDataAvancoSalarial() {
		return tipoDataAvancoSalarial;
	}

	public Boolean getConcedeAvancoNaDataDeEfetivacao() {
		return concedeAvancoNaDataDeEfetivacao;
	}

	public Object getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public Object getValidarSomenteTipoAvancoSalarialSelecionado() {
		return validarSomenteTipoAvancoSalarialSelecionado;
	}

	public Integer getQuantidadeNiveisAvancar() {
		return quantidadeNiveisAvancar;
	}

	public Integer getIntervaloDeAnos() {
		return intervaloDeAnos;
	}

	public Object getFuncaoConfianca() {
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

	public Object getDescricao() {
		return descricao;
	}

	public Object getTipoAvancoSalarial() {
		return tipoAvancoSalarial;
	}

	public SrhCompetenciaModel getCompetenciaCongelaIni() {
		return competenciaCongelaIni;
	}

	public SrhCompetenciaModel getCompetenciaCongelaFim() {
		return competenciaCongelaFim;
	}

	public Object getTipoLeiCongelamentoPeriodo() {
		return tipoLeiCongelamentoPeriodo;
	}

	public void setIdConfiguracaoAvancoSalarial(Object idConfiguracaoAvancoSalarial) {
		this.idConfiguracaoAvancoSalarial = idConfiguracaoAvancoSalarial;
	}
}
