package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.math.BigDecimal;
import java.util.Map;

public class ControleVerbaExecutada {
	private Map<Integer,String> listItensDuplicadosVerbaCalculoPorPF;

	public void adicionarVerbaPessoaProcessada(Integer numero, SrhItemCalculoModel srhItemCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<Integer,String> getListItensDuplicadosVerbaCalculoPorPF() {
		return listItensDuplicadosVerbaCalculoPorPF;
	}

	public boolean validaVerba(Integer numero, SrhVerbaModel srhVerbaModel, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean pessoaContainsBaseCompetencia(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal recuperaValorBaseByPessoaAndCompetencia(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void atualizaValorBaseByPessoaAndCompetencia(Integer numero1, Integer numero2, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addValorBaseByPessoaAndCompetencia(Integer numero1, Integer numero2, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public void alterarValorVerbaPessoaJaProcessada(Integer numero1, BigDecimal bigDecimal, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarItemDuplicado(SrhItemCalculoModel srhItemCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
