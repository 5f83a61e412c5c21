package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

public class ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador {
	private Object idPrevidencia;
	private TpCalculoType tpCalculo;
	private Object totalBaseContribuicao;
	private Object totalContribuicaoSegurado;
	private Object totalContribuicaoPatronal;
	private Object totalContribuicaoPatronalEspecial;
	private Object quantidadeTotalDePessoasPublicas;

	public void agruparCom(ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador exportacaoAtuarialSisprevGuiaPrevidenciaAgrupador) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getIdPrevidencia() {
		return idPrevidencia;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Object getTotalBaseContribuicao() {
		return totalBaseContribuicao;
	}

	public Object getTotalContribuicaoSegurado() {
		return totalContribuicaoSegurado;
	}

	public Object getTotalContribuicaoPatronal() {
		return totalContribuicaoPatronal;
	}

	public Object getTotalContribuicaoPatronalEspecial() {
		return totalContribuicaoPatronalEspecial;
	}

	public Object getQuantidadeTotalDePessoasPublicas() {
		return quantidadeTotalDePessoasPublicas;
	}

	public ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador(SrhCalculoModel srhCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
