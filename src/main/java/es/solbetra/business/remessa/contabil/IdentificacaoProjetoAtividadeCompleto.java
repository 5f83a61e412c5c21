/*
 * Builds the dotted identification once, in the constructor, from the unidade, funcao, subfuncao,
 * programa and projeto/atividade, and keeps it for the getter. A missing part leaves its segment
 * empty but keeps all four dots, e.g. no programa gives "02.001.04.122..2001".
 */
package es.solbetra.business.remessa.contabil;

import es.brucutu.utils.TreatString;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55UnidadeModel;

/**
 * The functional-programmatic identification of a projeto/atividade: unidade, funcao (2 digits),
 * subfuncao (3), programa (4) and the action (type digit plus 3-digit number), e.g.
 * "02.001.04.122.0001.2001".
 */
public class IdentificacaoProjetoAtividadeCompleto {

	private String identificacaoProjetoAtividade;

	public IdentificacaoProjetoAtividadeCompleto(Scp55UnidadeModel unidade, FuncaoModel funcao, SubFuncaoModel subFuncao, Scp55PpaProgramaModel programa, Scp55ProjetoAtividadeModel projetoAtividade) {
		StringBuilder identificacao = new StringBuilder();
		identificacao.append(unidade == null ? "" : unidade.getIdentificacaoUnidade());
		identificacao.append(".").append(numero(funcao == null || funcao.getPk() == null ? null : funcao.getPk().getCodFuncao(), 2));
		identificacao.append(".").append(numero(subFuncao == null || subFuncao.getPk() == null ? null : subFuncao.getPk().getCodSubFuncao(), 3));
		identificacao.append(".").append(numero(programa == null ? null : programa.getCodPrograma(), 4));
		identificacao.append(".");
		// The type is written as is with no padding, then the ordem padded to 3 digits, e.g. tipo
		// 2 and ordem 1 give 2001. A null projeto/atividade leaves the last segment empty.
		if (projetoAtividade != null) {
			identificacao.append(projetoAtividade.getTipo() == null ? "" : projetoAtividade.getTipo().toString());
			identificacao.append(numero(projetoAtividade.getOrdem(), 3));
		}
		this.identificacaoProjetoAtividade = identificacao.toString();
	}

	private static String numero(Integer valor, int tamanho) {
		// Left-pads with zeros to the given width, e.g. codFuncao 4 with width 2 gives 04. A null
		// value gives an empty segment.
		return valor == null ? "" : TreatString.ajustaTamanhoAEsquerda(valor.toString(), tamanho, '0');
	}

	public String getIdentificacaoProjetoAtividade() {
		return identificacaoProjetoAtividade;
	}
}
