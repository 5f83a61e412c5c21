package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

/**
 * Base das funções de fórmula: nome, contexto do cálculo e resumo (rc). Cada função devolve em
 * calcular() o tipo do seu resultado.
 */
public abstract class SrhAbstractFunction {

	protected ResumoCalculo rc = new ResumoCalculo();
	private String nome;
	private Contexto contexto;

	public SrhAbstractFunction(String nome, Contexto contexto) {
		this.nome = nome;
		this.contexto = contexto;
	}

	public abstract Object calcular();

	public String getNome() {
		return nome;
	}

	public Contexto getContexto() {
		return contexto;
	}

	public ResumoCalculo getRc() {
		return rc;
	}

	public void setRecuoBase(int recuoBase) {
		rc.setRecuoBase(recuoBase);
	}

	public String getParametrosFunctionAsString() {
		return "";
	}

	/**
	 * Copia para esta função os itens de função gerados pela função chamada.
	 */
	public void copiarItensFunction(SrhAbstractFunction function) {
		throw new UnsupportedOperationException("GAP");
	}

	/**
	 * Registra o valor da função como item de função do cálculo.
	 */
	public void gerarItemFuncao(Enum<?> tpFunction, BigDecimal valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
