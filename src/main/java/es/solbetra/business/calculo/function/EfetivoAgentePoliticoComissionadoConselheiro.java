/*
 * Splits the public persons of a combination in one pass. Every effective person goes into a list
 * in input order, and the first political agent, commissioned or councillor becomes the single
 * non-effective member.
 */
package es.solbetra.business.calculo.function;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Separa as pessoas públicas de uma combinação em efetivos e o agente político, comissionado ou
 * conselheiro.
 */
public class EfetivoAgentePoliticoComissionadoConselheiro {

	private SrhPessoaPublicaModel agentePoliticoComissionadoConselheiro;
	private List<SrhPessoaPublicaModel> efetivos = new ArrayList<SrhPessoaPublicaModel>();

	public EfetivoAgentePoliticoComissionadoConselheiro(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			if (pessoaPublica.isEfetivo()) {
				efetivos.add(pessoaPublica);
			} else if (agentePoliticoComissionadoConselheiro == null
					&& (pessoaPublica.isAgentePolitico() || pessoaPublica.isComissionado() || pessoaPublica.isConselheiro())) {
				agentePoliticoComissionadoConselheiro = pessoaPublica;
			}
		}
	}

	public SrhPessoaPublicaModel obterAgentePoliticoComissionadoConselheiro() {
		return agentePoliticoComissionadoConselheiro;
	}

	/**
	 * O primeiro efetivo, ou null quando não há.
	 */
	public SrhPessoaPublicaModel obterEfetivo() {
		return efetivos.isEmpty() ? null : efetivos.get(0);
	}

	public List<SrhPessoaPublicaModel> obterEfetivos() {
		// Returns the field itself, so a caller's changes alter this object's list.
		return efetivos;
	}
}
