package es.solbetra.model.exportacao.rpc;

import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

public class SrhExportacaoRpcParametrosModel {
	private TpExportacaoRpcType tpExportacaoRpc;
	private Object codNacionalPlanoBeneficio;
	private Object codPatrocinadora;
	private Object percentualLimiteContribuicaoPatrocionador;
	private Object valorSubsidioPrefeito;
	private Object codOrgao;

	public TpExportacaoRpcType getTpExportacaoRpc() {
		return tpExportacaoRpc;
	}

	public Object getCodNacionalPlanoBeneficio() {
		return codNacionalPlanoBeneficio;
	}

	public Object getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public Object getPercentualLimiteContribuicaoPatrocionador() {
		return percentualLimiteContribuicaoPatrocionador;
	}

	public Object getValorSubsidioPrefeito() {
		return valorSubsidioPrefeito;
	}

	public Object getCodOrgao() {
		return codOrgao;
	}
}
