/*
 * Builds a list of readable observations for one pessoa pública, loaded by id through the dao, by
 * checking its linked pessoa física and its own collections in a fixed order. Each failed check
 * appends one message through adicionar. When the id is null or no record is found the result is
 * an empty list, never null.
 */
package es.solbetra.business.pessoa.pessoapublica;

import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.pessoapublica.ObservacaoCadastroPessoaPublicaModelView;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Looks over a saved pessoa pública and lists what is missing for the payroll and the legal
 * obligations (eSocial, RAIS, DIRF): personal documents, payment form, and for servants the
 * cargo, place of work and working hours. The list is informative; nothing is blocked.
 */
public class AnalisarObservacaoCadastroPessoaPublica {

	private final DaoBase dao;

	public AnalisarObservacaoCadastroPessoaPublica(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public List<ObservacaoCadastroPessoaPublicaModelView> processar(Integer idPessoaPublica) {
		List<ObservacaoCadastroPessoaPublicaModelView> observacoes = new ArrayList<ObservacaoCadastroPessoaPublicaModelView>();
		if (idPessoaPublica == null) {
			return observacoes;
		}
		SrhPessoaPublicaModel pessoaPublica = dao.find(SrhPessoaPublicaModel.class, idPessoaPublica);
		if (pessoaPublica == null) {
			return observacoes;
		}

		SrhPessoaFisicaModel pessoaFisica = pessoaPublica.getPessoaFisica();
		// Without a linked person none of the personal checks can run, so this message is the only
		// one returned.
		if (pessoaFisica == null) {
			adicionar(observacoes, "Matrícula sem pessoa física vinculada.");
			return observacoes;
		}
		if (!pessoaFisica.isPossuiCpf()) {
			adicionar(observacoes, "Pessoa física sem CPF cadastrado.");
		}
		if (pessoaFisica.getDataNascimento() == null) {
			adicionar(observacoes, "Pessoa física sem data de nascimento cadastrada.");
		}
		if (TreatNull.getString(pessoaFisica.getNmMae()).trim().isEmpty()) {
			adicionar(observacoes, "Pessoa física sem nome da mãe cadastrado.");
		}
		// PIS/PASEP, and below the cargo, place of work and working hours, are checked only for
		// records that have a type and for which isServidor is true; a record without a type skips
		// them.
		if (pessoaPublica.getTipoPessoaPublica() != null && pessoaPublica.isServidor()
				&& TreatNull.getString(pessoaFisica.getNrPisPasep()).trim().isEmpty()) {
			adicionar(observacoes, "Pessoa física sem PIS/PASEP cadastrado.");
		}

		// The payment form is checked for every record, servant or not.
		if (vazio(pessoaPublica.getListaFormaPagamentoPessoaPublica())) {
			adicionar(observacoes, "Matrícula sem forma de pagamento cadastrada.");
		}

		if (pessoaPublica.getTipoPessoaPublica() != null && pessoaPublica.isServidor()) {
			if (pessoaPublica.getCargo() == null) {
				adicionar(observacoes, "Matrícula sem cargo vigente.");
			}
			if (vazio(pessoaPublica.getLocaisExercicios())) {
				adicionar(observacoes, "Matrícula sem local de trabalho cadastrado.");
			}
			if (vazio(pessoaPublica.getJornadasTrabalho())) {
				adicionar(observacoes, "Matrícula sem jornada de trabalho cadastrada.");
			}
		}
		return observacoes;
	}

	/**
	 * A null collection and an empty one give the same message.
	 */
	private static boolean vazio(Collection<?> colecao) {
		return colecao == null || colecao.isEmpty();
	}

	private static void adicionar(List<ObservacaoCadastroPessoaPublicaModelView> observacoes, String descricao) {
		observacoes.add(new ObservacaoCadastroPessoaPublicaModelView(descricao));
	}
}
