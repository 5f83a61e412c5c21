package es.solbetra.business.calculo.bean;

import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhConsignacaoRepBancarioModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class ConsignacoesRepBancarioCal extends MapaDeListas<Integer, SrhConsignacaoRepBancarioModel> {

	public ConsignacoesRepBancarioCal() {
		super();
	}

	public ConsignacoesRepBancarioCal(Map<Integer, List<SrhConsignacaoRepBancarioModel>> elementos) {
		super(elementos);
	}

	/**
	 * Consignação da matrícula no representante bancário de código informado para a verba.
	 */
	public SrhConsignacaoRepBancarioModel getConsignacao(Integer idPessoaPublica, Integer codRepBancario, Integer nrVerba) {
		// The first consignação of the verba that matches wins. A null codRepBancario accepts any
		// representative. Otherwise the file's representative code must match. Returns null when
		// none match.
		List<SrhConsignacaoRepBancarioModel> consignacoes = getElementos().get(idPessoaPublica);
		if (consignacoes == null) {
			return null;
		}
		for (SrhConsignacaoRepBancarioModel consignacao : consignacoes) {
			if (consignacao.getVerba() == null || !consignacao.getVerba().getNrVerba().equals(nrVerba)) {
				continue;
			}
			if (codRepBancario == null || (consignacao.getArquivo() != null && consignacao.getArquivo().getRepreBancario() != null
					&& codRepBancario.equals(consignacao.getArquivo().getRepreBancario().getCodigo()))) {
				return consignacao;
			}
		}
		return null;
	}
}
