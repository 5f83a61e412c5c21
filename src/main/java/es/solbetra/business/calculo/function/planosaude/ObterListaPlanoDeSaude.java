package es.solbetra.business.calculo.function.planosaude;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import java.util.Collection;

public class ObterListaPlanoDeSaude {
	public static Collection<? extends SrhPessoaPlanoSaudeVigenciaModel> obterPlanoSaudeMatricula(Contexto contexto, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Collection<? extends SrhPessoaPlanoSaudeVigenciaModel> obterPlanoSaudeDependente(Contexto contexto, Integer idPessoaFamilia) {
		throw new UnsupportedOperationException("GAP");
	}
}
