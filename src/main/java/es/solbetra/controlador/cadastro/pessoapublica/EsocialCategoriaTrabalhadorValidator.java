/*
 * Restricts the eSocial worker category by kind of public person. It first builds the list of
 * allowed codes, and only when that list is non-empty loads the chosen category through the
 * DaoBase and compares its code. The result is an EsMensagens with at most one message.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The worker category (eSocial table 01) chosen must be one the kind of public person can have:
 * an apprentice is category 103 (Empregado - Aprendiz).
 */
public class EsocialCategoriaTrabalhadorValidator {

	private DaoBase dao;

	public EsocialCategoriaTrabalhadorValidator(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validarCategoriaTrabalhador(TipoPessoaPublicaType tipoPessoaPublica, Integer idEsocialCategoriaTrabalhadorTabela1) {
		EsMensagens esMensagens = new EsMensagens();
		// An empty list means the kind has no restriction. In that case, or when no category was
		// chosen, nothing is looked up and the result is empty.
		List<String> categoriasPermitidas = categoriasPermitidas(tipoPessoaPublica);
		if (idEsocialCategoriaTrabalhadorTabela1 == null || categoriasPermitidas.isEmpty()) {
			return esMensagens;
		}

		SrhEsocialTabela1Model categoria = dao.find(SrhEsocialTabela1Model.class, idEsocialCategoriaTrabalhadorTabela1);
		// An id with no table 1 row is reported as an invalid value, not as a forbidden category.
		if (categoria == null) {
			esMensagens.adicionarNovoErroValorInvalido("[eSocial] Categoria do Trabalhador");
		} else if (!categoriasPermitidas.contains(categoria.getCodigo())) {
			// Codes are compared as strings. Example: category code 101 for JOVEM_APRENDIZ gives
			// "... Categoria do Trabalhador 101 - <descrição> não é permitida para <tipo>.
			// Categoria(s) permitida(s): 103.".
			esMensagens.adicionarNovoErro("[eSocial] Categoria do Trabalhador " + categoria.getCodigo() + " - " + categoria.getDescricao() + " não é permitida para "
					+ tipoPessoaPublica.getDescription() + ". Categoria(s) permitida(s): " + String.join(", ", categoriasPermitidas) + ".");
		}
		return esMensagens;
	}

	/**
	 * Only JOVEM_APRENDIZ is restricted. Every other kind, and a null kind, gets the empty list,
	 * so for them validarCategoriaTrabalhador always passes.
	 */
	private List<String> categoriasPermitidas(TipoPessoaPublicaType tipoPessoaPublica) {
		if (TipoPessoaPublicaType.JOVEM_APRENDIZ.equals(tipoPessoaPublica)) {
			return Arrays.asList("103");
		}
		return Collections.emptyList();
	}
}
